/*
 * Serves as the one-argument callback behind the firmware update screen, with kind, fixed at
 * construction, picking which of seven handlers runs on each value. Kinds 0, 3, 4 and 5 take an
 * ApiResult and either apply its data or show an error dialog. Kind 1 renders
 * NewFirmwareInformation together with the stored and current major versions. Kind 2 toggles the
 * progress overlay from a Boolean, and any other kind treats the value as an Integer dialog
 * choice. Each handler re-reads the activity's binding before every view access and throws if it
 * is null. Each path that finishes returns the same unit value.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.adm.settings.firmwareupdate.FirmwareUpdateActivity;
import com.velveza.aimaster.adm.settings.firmwareupdate.data.FirmwareUpdateSetting;
import com.velveza.aimaster.adm.settings.firmwareupdate.data.NewFirmwareInformation;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import kotlin.NoWhenBranchMatchedException;

public final class FirmwareUpdateHandler implements SingleArgFunction {
    public final FirmwareUpdateActivity activity;
    /**
     * Selects the branch in apply3; the caller must pass a value of the type that branch casts to,
     * or the cast throws ClassCastException.
     */
    public final int kind;

    public FirmwareUpdateHandler(FirmwareUpdateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object apply3(Object value) {
        int kind = this.kind;
        FirmwareUpdateActivity activity = this.activity;
        // The single result of apply3: every branch that completes normally returns this same
        // value.
        dp5 unit = dp5.a;
        switch (kind) {
            case 0: {
                // Kind 0: the result carries a FirmwareUpdateSetting; the progress indicator is
                // dismissed first, on success and failure alike.
                ApiResult result = (ApiResult) value;
                activity.dismissProgress();
                if (result instanceof DataResult) {
                    FirmwareUpdateSetting data = (FirmwareUpdateSetting) ((DataResult) result).data;
                    String nullStr = "--";
                    // A null current version shows as "--" but an empty one is kept as is; the
                    // last update time falls back to "--" when null and also when empty, so ""
                    // becomes "--".
                    String currentVersion = data.getCurrentVersion() == null ? nullStr : data.getCurrentVersion();
                    String lastUpdateTime = data.getLastUpdateTime() == null ? nullStr : data.getLastUpdateTime();
                    String val = lastUpdateTime.length() == 0 ? nullStr : lastUpdateTime;

                    // The three schedule refresh calls run before any label is set, whatever state
                    // the auto-update switch is in.
                    activity.updateScheduleType();
                    activity.updateWeekdayChecks();
                    activity.updateMonthSelection();

                    // The binding is read again before each use; when it is null the code throws
                    // instead of touching any view.
                    ViewBindings binding = activity.binding;
                    if (binding == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    binding.labelFive.setText(currentVersion);

                    binding = activity.binding;
                    if (binding == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    binding.labelOne.setText(val);

                    binding = activity.binding;
                    if (binding == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((SwitchCompat) binding.labelTen).setChecked(data.getNotificationEnable());

                    binding = activity.binding;
                    if (binding == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    // If the auto-update switch already matches the setting, the dependent layouts
                    // are set here directly; otherwise only the switch is flipped, and these
                    // layouts are left as they were by this call.
                    if (((SwitchCompat) binding.labelEight).isChecked() == data.getAutoUpdateEnable()) {
                        if (data.getAutoUpdateEnable()) {
                            binding = activity.binding;
                            if (binding == null) {
                                qe2.l("mBinding");
                                throw null;
                            }
                            ((LinearLayout) binding.rootLayout).setVisibility(0);

                            activity.updateScheduleType();
                        } else {
                            binding = activity.binding;
                            if (binding == null) {
                                qe2.l("mBinding");
                                throw null;
                            }
                            ((LinearLayout) binding.rootLayout).setVisibility(8);

                            binding = activity.binding;
                            if (binding == null) {
                                qe2.l("mBinding");
                                throw null;
                            }
                            ((ScheduleSwitchBinding) binding.labelFifteen).root.setVisibility(8);

                            binding = activity.binding;
                            if (binding == null) {
                                qe2.l("mBinding");
                                throw null;
                            }
                            ((ConstraintLayout) ((DatabaseOpener) binding.labelThirteen).view).setVisibility(8);

                            binding = activity.binding;
                            if (binding == null) {
                                qe2.l("mBinding");
                                throw null;
                            }
                            ((LinearLayout) binding.actionsLayout).setVisibility(8);
                        }
                    } else {
                        binding = activity.binding;
                        if (binding == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        ((SwitchCompat) binding.labelEight).setChecked(data.getAutoUpdateEnable());
                    }

                    // Hour and minute are applied on every successful result, whichever switch
                    // branch ran above.
                    activity.updateTimeText(data.getHour(), data.getMinute());
                } else if (result instanceof Failure) {
                    ErrorDialogs handler = ErrorDialogs.INSTANCE;
                    // On failure, the error code goes to the shared error dialog with a
                    // FirmwareErrorAction bound to this activity, and no view is updated.
                    ErrorDialogs.show(activity, ((Failure) result).code, new FirmwareErrorAction(activity, 0), 4);
                } else {
                    // ApiResult is handled as exactly two cases; any other subtype throws Kotlin's
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }

            case 1: {
                // Kind 1: the value is NewFirmwareInformation; a null value fails at the status
                // read below.
                NewFirmwareInformation newFirmwareInformation = (NewFirmwareInformation) value;
                qe2.b(newFirmwareInformation);
                int status = newFirmwareInformation.getStatus();
                // Status 1 and status 2 each select their own string resource; every other status,
                // including 0 or unknown codes, gets the third one.
                String statusText = status != 1 ? status != 2 ? activity.getString(2131886315) : activity.getString(2131886317) : activity.getString(2131886318);
                qe2.b(statusText);
                ViewBindings binding = activity.binding;
                if (binding == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                binding.labelTwo.setText(statusText);

                binding = activity.binding;
                if (binding == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                // labelFour is shown only for status 1; status 2 or any other status hides it.
                binding.labelFour.setVisibility(newFirmwareInformation.getStatus() == 1 ? 0 : 8);

                AppPreferences appPreferences = AppPreferences.getInstance();
                appPreferences.getClass();
                LoginSession loginSession = LoginSession.reviveHelper;
                loginSession.ensureLoaded();
                // The stored major version is kept per host: the key is the host id followed by
                // KEY_NEW_MAJOR_VERSION, and a missing entry reads as "--".
                String str = LoginSession.getHostId().concat("KEY_NEW_MAJOR_VERSION");
                SharedPreferences preferences = (SharedPreferences) appPreferences.store;
                String nullStr = "--";
                String latestMajorVersion = preferences.getString(str, nullStr);
                if (latestMajorVersion != null) {
                    // A version longer than three characters is cut to its first three, so "4.2.1"
                    // becomes "4.2"; "--" and any string of three or fewer characters pass
                    // unchanged.
                    String substring = latestMajorVersion.length() > 3 ? latestMajorVersion : null;
                    if (substring != null) {
                        latestMajorVersion = substring.substring(0, 3);
                        qe2.d(latestMajorVersion, "substring(...)");
                    }
                } else {
                    latestMajorVersion = nullStr;
                }

                FirmwareUpdateSetting firmwareUpdateSetting =
                        activity.getViewModel().setting;
                // The current version comes from the view model's setting and falls back to "--"
                // when there is no setting or it has no version; it then gets the same
                // three-character cut.
                String currentMajorVersion =
                        firmwareUpdateSetting != null &&
                                (firmwareUpdateSetting.getCurrentVersion() != null)
                                ? firmwareUpdateSetting.getCurrentVersion()
                                : nullStr;
                String substring = currentMajorVersion.length() > 3 ? currentMajorVersion : null;
                if (substring != null) {
                    currentMajorVersion = substring.substring(0, 3);
                    qe2.d(currentMajorVersion, "substring(...)");
                }
                // Both truncated versions fill the format string used as the label of the
                // keep-major-version switch.
                String keepLatestMajorText = activity.getString(
                        2131886309, latestMajorVersion, currentMajorVersion);
                qe2.d(keepLatestMajorText, "getString(...)");
                ViewBindings binding2 = activity.binding;
                if (binding2 != null) {
                    ((SwitchCompat) binding2.labelNine).setText(keepLatestMajorText);

                    ViewBindings binding3 = activity.binding;
                    if (binding3 != null) {
                        // The switch is checked unless a setting exists with keep-major-version
                        // disabled, so with no setting loaded yet it shows as checked.
                        FirmwareUpdateSetting keepSetting = activity.getViewModel().setting;
                        ((SwitchCompat) binding3.labelNine)
                                .setChecked(
                                        !(keepSetting != null &&
                                                        !keepSetting.isKeepMajorVersionEnable()));

                        ViewBindings binding4 = activity.binding;
                        if (binding4 != null) {
                            // detailsLayout is visible only when a setting exists and reports the
                            // option as visible; a missing setting hides it.
                            FirmwareUpdateSetting optionSetting = activity.getViewModel().setting;
                            ((LinearLayout) binding4.detailsLayout)
                                    .setVisibility(
                                            (optionSetting != null &&
                                                            optionSetting.isKeepMajorVersionOptionVisible())
                                                    ? 0
                                                    : 8);
                        } else {
                            qe2.l("mBinding");
                            throw null;
                        }
                    } else {
                        qe2.l("mBinding");
                        throw null;
                    }
                } else {
                    qe2.l("mBinding");
                    throw null;
                }
                return unit;
            }

            case 2: {
                // Kind 2: true means progress is running, so the status layout is hidden and made
                // unclickable; false restores both.
                Boolean showProgress = (Boolean) value;
                ViewBindings binding = activity.binding;
                if (binding == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ConstraintLayout statusLayout = (ConstraintLayout) binding.labelSeven;
                qe2.d(statusLayout, "statusLayout");
                statusLayout.setVisibility(!showProgress.booleanValue() ? 0 : 8);

                binding = activity.binding;
                if (binding == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((ConstraintLayout) binding.labelSeven).setClickable(!showProgress.booleanValue());
                if (showProgress.booleanValue()) {
                    ViewBindings binding2 = activity.binding;
                    if (binding2 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    View root = (ConstraintLayout) ((DialogContentBinding) binding2.labelEleven).root;
                    qe2.d(root, "getRoot(...)");
                    // Fade in only when the overlay isn't visible yet, so a repeated true leaves
                    // an already visible overlay alone.
                    if (root.getVisibility() != 0) {
                        ViewBindings binding3 = activity.binding;
                        if (binding3 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        ((ConstraintLayout) ((DialogContentBinding)
                                                binding3.labelEleven).root)
                                .setAnimation(
                                        AnimationUtils.loadAnimation(activity, R.anim.fade_in));

                        ViewBindings binding4 = activity.binding;
                        if (binding4 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        View root2 = (ConstraintLayout) ((DialogContentBinding) binding4.labelEleven).root;
                        qe2.d(root2, "getRoot(...)");
                        root2.setVisibility(0);
                    }
                } else {
                    ViewBindings binding5 = activity.binding;
                    if (binding5 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    View root3 = (ConstraintLayout) ((DialogContentBinding) binding5.labelEleven).root;
                    qe2.d(root3, "getRoot(...)");
                    // Mirror case: fade out and hide only when the overlay is currently visible,
                    // so a repeated false does nothing.
                    if (root3.getVisibility() == 0) {
                        ViewBindings binding6 = activity.binding;
                        if (binding6 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        ((ConstraintLayout) ((DialogContentBinding)
                                                binding6.labelEleven).root)
                                .setAnimation(
                                        AnimationUtils.loadAnimation(activity, R.anim.fade_out));

                        ViewBindings binding7 = activity.binding;
                        if (binding7 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        View root4 = (ConstraintLayout) ((DialogContentBinding) binding7.labelEleven).root;
                        qe2.d(root4, "getRoot(...)");
                        root4.setVisibility(8);
                    }
                }
                return unit;
            }

            case 3: {
                // Kinds 3 and 5 behave the same: dismiss progress, then on success rebuild the
                // screen with initUi, or on failure show the error dialog with no follow-up
                // action.
                ApiResult result = (ApiResult) value;
                activity.dismissProgress();
                if (result instanceof DataResult) {
                    activity.initUi();
                } else if (result instanceof Failure) {
                    ErrorDialogs handler = ErrorDialogs.INSTANCE;
                    ErrorDialogs.show(activity, ((Failure) result).code, null, 12);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }

            case 4: {
                ApiResult result = (ApiResult) value;
                // Kind 4: a DataResult does nothing here, not even dismissing progress; only a
                // Failure dismisses it.
                if (result instanceof DataResult) {
                } else if (result instanceof Failure) {
                    FirmwareUpdateActivity target = this.activity;
                    target.dismissProgress();

                    int errorCode = ((Failure) result).code;
                    // Error code 9300 gets a confirm dialog with a FirmwareConfirmAction for this
                    // activity instead of the generic error dialog; every other code uses the
                    // generic one.
                    if (errorCode == 9300) {
                        DialogBuilder.showConfirm(
                                target,
                                target.getString(2131888808),
                                true,
                                target.getString(2131887807),
                                target.getString(2131886253),
                                target.getString(2131886260),
                                new DialogClickHandler(13),
                                new FirmwareConfirmAction(target, 0)
                        );
                    } else {
                        ErrorDialogs.show(target, errorCode, null, 12);
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }

            case 5: {
                // Same handling as kind 3.
                ApiResult result = (ApiResult) value;
                activity.dismissProgress();
                if (result instanceof DataResult) {
                    activity.initUi();
                } else if (result instanceof Failure) {
                    ErrorDialogs handler = ErrorDialogs.INSTANCE;
                    ErrorDialogs.show(activity, ((Failure) result).code, null, 12);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            }

            default: {
                // Any other kind: the value is an Integer dialog choice. 0 shows progress and
                // calls scheduleUpdate(false), 1 shows progress and calls startUpdate, and any
                // other value sends no request.
                int value2 = (Integer) value;
                if (value2 == 0) {
                    activity.showProgress(activity.getString(2131887798));
                    activity.getViewModel().scheduleUpdate(false);
                } else if (value2 == 1) {
                    activity.showProgress(activity.getString(2131887798));
                    activity.getViewModel().startUpdate();
                }
                // Cleared for every choice, including values that start nothing.
                activity.listenersAttached = false;
                return unit;
            }
        }
    }
}
