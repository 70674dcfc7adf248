/*
 * A SingleArgFunction used as a callback by a one-touch backup settings screen, with behaviour
 * chosen by kind. Kind 0 handles the loaded settings: it hides progress and, on DataResult, sets
 * the eject switch and transfer-mode radio before attaching change listeners to every control. On
 * Failure it shows the error. Kind 1 handles a save result, finishing the activity on success. Any
 * other kind takes a Boolean and fades the content view in or out. Every handled branch returns
 * dp5.a.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.adm.usbbackup.OneTouchBackupSettingsActivity;
import com.velveza.aimaster.adm.usbbackup.bean.BackupSettings;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.NoWhenBranchMatchedException;

public final class BackupSettingsObserver implements SingleArgFunction {
    /**
     * 0 means a settings-load result, 1 a save result, and any other value a Boolean visibility
     * flag.
     */
    public final int kind;
    public final OneTouchBackupSettingsActivity payload;

    @Override
    public final Object apply3(Object event) {
        switch (kind) {
            case 0:
                ApiResult result = (ApiResult) event;
                OneTouchBackupSettingsActivity owner = payload;
                // Dismissed before the result type is checked, so progress is hidden on both
                // success and failure.
                owner.dismissProgress();
                dp5 u = dp5.a;
                if (result instanceof DataResult) {
                    DataResult success = (DataResult) result;
                    BackupSettings settings = (BackupSettings) success.data;

                    OneTouchBackupBinding2 binding = owner.binding;
                    // Each access to binding repeats this check. A null binding calls qe2.l with
                    // the field name and then throw null, which raises a NullPointerException if
                    // qe2.l returns, so the code never continues without a binding.
                    if (binding == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((SwitchCompat) binding.ejectSwitch).setChecked(settings.getEjectDeviceAfterBackup());

                    // Only the two exact mode strings select their radio and call bindSettings.
                    // Any other mode checks defaultRadio and skips bindSettings.
                    String mode = settings.getTransferMode();
                    if (qe2.a(mode, "localtoexternal")) {
                        OneTouchBackupBinding2 binding2 = owner.binding;
                        if (binding2 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        ((RadioButton) binding2.localToExternalRadio).setChecked(true);
                        owner.bindSettings(settings);
                    } else if (qe2.a(mode, "externaltolocal")) {
                        OneTouchBackupBinding2 binding2 = owner.binding;
                        if (binding2 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        ((RadioButton) binding2.externalToLocalRadio).setChecked(true);
                        owner.bindSettings(settings);
                    } else {
                        OneTouchBackupBinding2 binding2 = owner.binding;
                        if (binding2 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        ((RadioButton) binding2.defaultRadio).setChecked(true);
                    }

                    // Listeners are attached only after the initial setChecked calls above, so
                    // those programmatic changes do not reach the handlers created here.
                    OneTouchBackupBinding2 binding3 = owner.binding;
                    if (binding3 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((Spinner) binding3.targetSpinner).setOnItemSelectedListener(new SettingSelectionListener(6, owner));

                    OneTouchBackupBinding2 binding4 = owner.binding;
                    if (binding4 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((TextInputEditText) binding4.nameInput).addTextChangedListener(new MultiTextWatcher(6, owner));

                    OneTouchBackupBinding2 binding5 = owner.binding;
                    if (binding5 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((SwitchCompat) binding5.ejectSwitch).setOnCheckedChangeListener(new CheckedChangeHandler(owner, 4));

                    OneTouchBackupBinding2 binding6 = owner.binding;
                    if (binding6 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((RadioButton) binding6.defaultRadio).setOnCheckedChangeListener(new CheckedChangeHandler(owner, 5));

                    OneTouchBackupBinding2 binding7 = owner.binding;
                    if (binding7 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((RadioButton) binding7.externalToLocalRadio).setOnCheckedChangeListener(new CheckedChangeHandler(owner, 6));

                    OneTouchBackupBinding2 binding8 = owner.binding;
                    if (binding8 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((RadioButton) binding8.localToExternalRadio).setOnCheckedChangeListener(new CheckedChangeHandler(owner, 0));

                    OneTouchBackupBinding2 binding9 = owner.binding;
                    if (binding9 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((RadioButton) binding9.cleanupRadio).setOnCheckedChangeListener(new CheckedChangeHandler(owner, 1));

                    OneTouchBackupBinding2 binding10 = owner.binding;
                    if (binding10 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((RadioButton) binding10.scheduleRadio).setOnCheckedChangeListener(new CheckedChangeHandler(owner, 2));

                    OneTouchBackupBinding2 binding11 = owner.binding;
                    if (binding11 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((RadioButton) binding11.keepRadio).setOnCheckedChangeListener(new CheckedChangeHandler(owner, 3));

                    return u;
                }
                if (result instanceof Failure) {
                    Failure failure = (Failure) result;
                    owner.showError(failure.code, failure.message);

                    return u;
                }

                // An ApiResult that is neither DataResult nor Failure fails loudly instead of
                // being silently ignored.
                throw new NoWhenBranchMatchedException();
            case 1:
                ApiResult result2 = (ApiResult) event;
                OneTouchBackupSettingsActivity owner2 = payload;
                owner2.dismissProgress();
                dp5 u2 = dp5.a;
                if (result2 instanceof DataResult) {
                    // A successful save closes the screen. Failure keeps it open with the error
                    // shown.
                    owner2.finish();
                    return u2;
                }
                if (result2 instanceof Failure) {
                    Failure failure2 = (Failure) result2;
                    owner2.showError(failure2.code, failure2.message);
                    return u2;
                }

                // Same exhaustive-check rule as the load branch.
                throw new NoWhenBranchMatchedException();
            default:
                // Unboxed in the if below, so a null event throws a NullPointerException.
                Boolean flag = (Boolean) event;
                OneTouchBackupSettingsActivity owner3 = payload;
                if (flag) {
                    OneTouchBackupBinding2 binding12 = owner3.binding;
                    if (binding12 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    View contentView = (ConstraintLayout) ((CameraZoomHolder) binding12.contentHolder).source;
                    qe2.d(contentView, "getRoot(...)");
                    // Animates only on a real state change, so a repeated true does not replay the
                    // fade on a view that is already visible.
                    if (contentView.getVisibility() != View.VISIBLE) {
                        OneTouchBackupBinding2 binding13 = owner3.binding;
                        if (binding13 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        ((ConstraintLayout) ((CameraZoomHolder) binding13.contentHolder).source).setAnimation(AnimationUtils.loadAnimation(owner3, R.anim.fade_in));
                        OneTouchBackupBinding2 binding14 = owner3.binding;
                        if (binding14 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        View contentView2 = (ConstraintLayout) ((CameraZoomHolder) binding14.contentHolder).source;
                        qe2.d(contentView2, "getRoot(...)");
                        contentView2.setVisibility(View.VISIBLE);
                    }
                } else {
                    OneTouchBackupBinding2 binding15 = owner3.binding;
                    if (binding15 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    View contentView3 = (ConstraintLayout) ((CameraZoomHolder) binding15.contentHolder).source;
                    qe2.d(contentView3, "getRoot(...)");
                    // Mirrors the show path: a view that is already hidden is left alone, with no
                    // fade.
                    if (contentView3.getVisibility() == View.VISIBLE) {
                        OneTouchBackupBinding2 binding16 = owner3.binding;
                        if (binding16 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        ((ConstraintLayout) ((CameraZoomHolder) binding16.contentHolder).source).setAnimation(AnimationUtils.loadAnimation(owner3, R.anim.fade_out));
                        OneTouchBackupBinding2 binding17 = owner3.binding;
                        if (binding17 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        View contentView4 = (ConstraintLayout) ((CameraZoomHolder) binding17.contentHolder).source;
                        qe2.d(contentView4, "getRoot(...)");
                        // GONE rather than INVISIBLE, so the content stops taking layout space
                        // once hidden.
                        contentView4.setVisibility(View.GONE);
                    }
                }
                return dp5.a;
        }
    }

    public BackupSettingsObserver(OneTouchBackupSettingsActivity instance, int action) {
        this.kind = action;
        this.payload = instance;
    }
}
