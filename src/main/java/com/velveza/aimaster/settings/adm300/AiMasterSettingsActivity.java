/*
 * Drives a settings screen centred on a push-notification switch backed by
 * NotificationSettingsViewModel. onResume asks the view model to refresh, and its settings,
 * receiveNotification and state LiveData feed onSettingsLoaded, onSaveResult and onReceiveState,
 * which dismiss the progress indicator and set the switch. Turning the switch on passes through
 * requestNotificationPermission, onPermissionAnswer and onPushOn, in this order: runtime
 * permission, app notifications enabled, receiving from this NAS, then at least one level.
 * notificationCallback and settingsCallback carry the answer from a launched screen back to the
 * step that launched it, and each is cleared after one use.
 */
package com.velveza.aimaster.settings.adm300;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.notification.adm300.data.NotificationSetting;
import com.velveza.aimaster.settings.AiMasterHelpAndFeedbackActivity;
import com.velveza.aimaster.settings.adm300.viewmodel.NotificationSettingsViewModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.AiMasterSettingsScreenBinding;
import unnamed.DataResult;
import unnamed.DialogUtils;
import unnamed.Failure;
import unnamed.PushManager;
import unnamed.ThemeModeDialog;
import unnamed.ThemeSettings;

/**
 * One onClick serves the theme, passcode and help rows, while the push row gets its own lambda
 * listener in onCreate.
 */
public final class AiMasterSettingsActivity extends BaseActivity implements View.OnClickListener {
    public AiMasterSettingsScreenBinding binding;
    /**
     * Opens the app's notification settings on the route where the permission has to be enabled
     * there; registered only on TIRAMISU and later, so it stays null on older devices.
     */
    public ActivityResultLauncher<Intent> notificationPermissionLauncher;
    /**
     * Asks the system for POST_NOTIFICATIONS directly; like the launcher above, it is registered
     * only on TIRAMISU and later.
     */
    private ActivityResultLauncher<String> permissionRequestLauncher;
    /**
     * Pending answer for whichever permission launcher was started last. It is set just before
     * launching and cleared once invoked, so a result arriving with no pending callback is
     * dropped.
     */
    public Function1<Boolean, Unit> notificationCallback;
    /**
     * Registered on every API level; its result ignores the result code and re-reads whether the
     * app may post notifications.
     */
    public ActivityResultLauncher<Intent> settingsLauncher;
    /**
     * Set by the dialog in onPermissionAnswer just before settingsLauncher starts.
     */
    public Function1<Boolean, Unit> settingsCallback;

    /**
     * Creates the view model on the first getValue, scoped to this activity's ViewModelStore, so
     * later calls to getViewModel return the same instance.
     */
    public final ViewModelLazy viewModelLazy;

    public AiMasterSettingsActivity() {
        Function0<ViewModelProvider.Factory> factoryProducer = () -> new ViewModelProvider.Factory() { @Override @SuppressWarnings("unchecked") public <T extends ViewModel> T create(Class<T> modelClass) { return (T) new NotificationSettingsViewModel(getApplication()); } };

        // Nothing is created here: the store and extras suppliers run only when getViewModel is
        // first called, which happens in onCreate after super.onCreate.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationSettingsViewModel.class), () -> getViewModelStore(), factoryProducer, () -> getDefaultViewModelCreationExtras());
    }

    /**
     * Ends in onPermissionAnswer(true) at once when no runtime grant is needed or it is already
     * held. Only otherwise does it call checkAndRequestPermissions and hand the returned status to
     * onPermissionStatus.
     */
    public final void requestNotificationPermission() {
        Function1<Boolean, Unit> callback = granted -> { onPermissionAnswer(granted); return Unit.INSTANCE; };
        // Below TIRAMISU, posting notifications needs no runtime grant, so the two permission
        // launchers may be left unregistered there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            callback.invoke(true);
        } else {
            if (checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(true);
            } else {
                // Within this class, onPermissionStatus is called only from here, on TIRAMISU or
                // later, where onCreate has registered both permission launchers it may use.
                checkAndRequestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, status -> { onPermissionStatus((Integer) status, callback); return Unit.INSTANCE; });
            }
        }
    }

    public final NotificationSettingsViewModel getViewModel() {
        return (NotificationSettingsViewModel) this.viewModelLazy.getValue();
    }

    public final void updateModeLabel() {
        AiMasterSettingsScreenBinding binding1 = this.binding;
        if (binding1 != null) {
            TextView modeLabel = (TextView) binding1.themeText;
            String modeText;

            // Mode 1 and mode 2 each have their own string, and any other value, such as 0, gets
            // the default one.
            int mode = ThemeSettings.getInstance(this).getThemeMode();
            if (mode == 1) {
                modeText = getString(2131888077);
            } else if (mode != 2) {
                modeText = getString(2131888075);
            } else {
                modeText = getString(2131888074);
            }

            modeLabel.setText(modeText);
        }else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    @Override
    public void onClick(View view) {
        // Rows are matched by reference against the binding's views; the push row never reaches
        // here because it has its own listener.
        AiMasterSettingsScreenBinding binding1 = this.binding;
        if (binding1 != null) {
            if (Intrinsics.areEqual(view, (LinearLayout) binding1.themeLayout)) {
                ThemeModeDialog.show(this, () -> updateModeLabel());
                return;
            }
            AiMasterSettingsScreenBinding binding4 = this.binding;
            if (binding4 != null) {
                if (Intrinsics.areEqual(view, (TextView) binding4.passcodeLockText)) {
                    startActivity(new Intent(this, LockedSettingActivity.class));
                    return;
                }
                AiMasterSettingsScreenBinding binding2 = this.binding;
                if (binding2 != null) {
                    if (Intrinsics.areEqual(view, (TextView) binding2.helpAndFeedbackText)) {
                        startActivity(new Intent(this, AiMasterHelpAndFeedbackActivity.class));
                        return;
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    public static final int DEFAULT_VALUE = 0;


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is stored and its root set as content first, because every later step reads
        // views through this field.
        AiMasterSettingsScreenBinding binding1 = this.binding = AiMasterSettingsScreenBinding.inflate(getLayoutInflater());
        setContentView((LinearLayout) binding1.root);
        // registerForActivityResult must be called before the activity starts, so all launchers
        // are registered here and not when the dialogs appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The result code is ignored; the permission is checked again once the settings screen
            // closes, and that answer goes to the pending callback.
            this.notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { if (notificationCallback != null) { notificationCallback.invoke(checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED); notificationCallback = null; } });
            // A null result counts as refused, because only Boolean.TRUE passes.
            this.permissionRequestLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { if (notificationCallback != null) { notificationCallback.invoke(Boolean.TRUE.equals(granted)); notificationCallback = null; } });
        }

        // Reports areNotificationsEnabled after the user returns, so enabling notifications there
        // continues into onPushOn.
        this.settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { if (settingsCallback != null) { settingsCallback.invoke(NotificationManagerCompat.from(this).areNotificationsEnabled()); settingsCallback = null; } });

        AiMasterSettingsScreenBinding binding = this.binding;
        if (binding != null) {
            LinearLayout linearLayout = (LinearLayout) binding.root;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
            androidx.core.view.OnApplyWindowInsetsListener insetsListener = (v, windowInsets) -> { Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(bars.left, bars.top, bars.right, bars.bottom); return windowInsets; };
            ViewCompat.setOnApplyWindowInsetsListener(linearLayout, insetsListener);
            AiMasterSettingsScreenBinding binding2 = this.binding;
            if (binding2 != null) {
                ((Toolbar) binding2.toolbar).setTitle(getString(2131888093));
                AiMasterSettingsScreenBinding binding3 = this.binding;
                if (binding3 != null) {
                    ((Toolbar) binding3.toolbar).setNavigationIcon(2131231166);
                    // The navigation icon set next calls finish directly rather than going through
                    // the back-press dispatcher, so back callbacks don't run for it.
                    AiMasterSettingsScreenBinding binding4 = this.binding;
                    if (binding4 != null) {
                        ((Toolbar) binding4.toolbar).setNavigationOnClickListener(v -> finish());
                        updateModeLabel();
                        // The push row, optionLayout, gets its own listener, so its taps go to
                        // onNotificationRowClick rather than onClick.
                        AiMasterSettingsScreenBinding binding5 = this.binding;
                        if (binding5 != null) {
                            ((ConstraintLayout) binding5.optionLayout).setOnClickListener(v -> onNotificationRowClick());
                            AiMasterSettingsScreenBinding binding6 = this.binding;
                            if (binding6 != null) {
                                ((LinearLayout) binding6.themeLayout).setOnClickListener(this);
                                AiMasterSettingsScreenBinding binding7 = this.binding;
                                if (binding7 != null) {
                                    ((TextView) binding7.passcodeLockText).setOnClickListener(this);
                                    AiMasterSettingsScreenBinding binding8 = this.binding;
                                    if (binding8 != null) {
                                        ((TextView) binding8.helpAndFeedbackText).setOnClickListener(this);
                                        // Observers follow this activity's lifecycle, so a result
                                        // that arrives while it is stopped is delivered when it
                                        // becomes active again. Each handler dismisses the
                                        // progress shown before the request.
                                        getViewModel().settings.observe(this, result -> onSettingsLoaded(result));
                                        getViewModel().receiveNotification.observe(this, result -> onSaveResult(result));
                                        // A null state counts as false, which turns the switch
                                        // off.
                                        getViewModel().state.observe(this, result -> onReceiveState(Boolean.TRUE.equals(result)));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /** The push row: a checked switch turns receiving off; otherwise the permission is asked first. */
    public final void onNotificationRowClick() {
        // The switch isn't flipped here; it changes only when a LiveData result or onPushOn
        // confirms the new state.
        if (((SwitchCompat) binding.pushSwitch).isChecked()) {
            showDefaultProgress();
            getViewModel().setReceiveNotification(false);
            return;
        }
        requestNotificationPermission();
    }

    /** Whether this device receives push notifications from the NAS it is logged in to. */
    public final boolean isReceivingFromThisNas() {
        // Uses the current session id and host id, so the answer follows whichever NAS is logged
        // in.
        return PushManager.getInstance(this).isEnabled(this, LoginSession.getSid(), LoginSession.getHostId());
    }

    /** Permission answered: with notifications on for the app the push is switched on; otherwise the app's notification settings are offered. */
    public final void onPermissionAnswer(Boolean granted) {
        // A refusal ends the flow and leaves the switch as it was.
        if (!Boolean.TRUE.equals(granted)) {
            return;
        }
        // A runtime grant is not enough while notifications are off for the app. In that case, one
        // dialog button does nothing, and the other stores settingsCallback and opens the app's
        // notification settings.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            onPushOn();
            return;
        }
        DialogUtils.showDialog(this, getString(2131888808), true, getString(2131888085) + getString(2131888081), getString(2131886259), getString(2131887965), (d, w) -> {}, (d, w) -> {
            // Only an enabled result continues; coming back with notifications still off changes
            // nothing.
            settingsCallback = on -> { if (on) onPushOn(); return Unit.INSTANCE; };
            settingsLauncher.launch(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", getPackageName()));
        });
    }

    /** Receiving from this NAS is turned on first; once it is, a NAS with push or every level off gets the level dialog. */
    public final void onPushOn() {
        // First pass: turn receiving on and return. The state LiveData later calls onReceiveState,
        // which comes back here once receiving is on.
        if (!isReceivingFromThisNas()) {
            showDefaultProgress();
            getViewModel().setReceiveNotification(true);
            return;
        }
        Object result = getViewModel().getSettings().getValue();
        // When the settings aren't held as a DataResult, a new NotificationSetting is used, so the
        // level boxes start from whatever that constructor sets.
        NotificationSetting setting = result instanceof DataResult ? (NotificationSetting) ((DataResult) result).data : new NotificationSetting();
        // Example: push on with only warnings enabled is already complete, so the switch is just
        // checked. Push off, or all four levels off, opens the level dialog with the boxes preset
        // from the current setting.
        if (setting.isPushEnable() && (setting.isInformationEnable() || setting.isWarningEnable() || setting.isErrorEnable() || setting.isCriticalEnable())) {
            ((SwitchCompat) binding.pushSwitch).setChecked(true);
            return;
        }
        View levels = getLayoutInflater().inflate(R.layout.notification_filter_fragment, null);
        CheckBox info = levels.findViewById(R.id.informationCheckBox), warning = levels.findViewById(R.id.warningCheckBox), error = levels.findViewById(R.id.errorCheckBox), critical = levels.findViewById(R.id.criticalCheckBox);
        info.setChecked(setting.isInformationEnable()); warning.setChecked(setting.isWarningEnable()); error.setChecked(setting.isErrorEnable()); critical.setChecked(setting.isCriticalEnable());
        // Confirming saves push on with the ticked levels; the view model's reply arrives through
        // an observed LiveData, which dismisses the progress.
        DialogUtils.showCustomDialog(this, getString(2131888808), levels, getString(2131886260), (d, w) -> {
            showDefaultProgress();
            getViewModel().applyNotificationSettings(new NotificationSetting(true, info.isChecked(), warning.isChecked(), error.isChecked(), critical.isChecked()));
        }).setCancelable(true);
    }

    /** 0 granted, 1 refused, 2 explain then ask again, 3 explain then open the app's notification settings. */
    public final void onPermissionStatus(int status, Function1<Boolean, Unit> callback) {
        // Any other status value is ignored, and the callback is never invoked.
        if (status == 0 || status == 1) {
            callback.invoke(status == 0);
        } else if (status == 2 || status == 3) {
            // The settings route adds a second string to the message, and its confirm button uses
            // a different label from the ask-again route.
            String message = getString(R.string.enable_admin_user_warning) + (status == 3 ? getString(R.string.admin_user) : "");
            DialogUtils.showDialog(this, getString(R.string.label_nt_setting), true, message, getString(R.string.cancel), getString(status == 2 ? R.string.enter : 2131887965), (d, w) -> {}, (d, w) -> {
                // Stored just before launching so the launcher's result can hand the answer back;
                // whichever launcher returns invokes it and then clears it.
                notificationCallback = callback;
                if (status == 2) {
                    permissionRequestLauncher.launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    notificationPermissionLauncher.launch(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", getPackageName()));
                }
            });
        }
    }

    /** The NAS's push setting loaded: the switch is on when the app may notify, this NAS is received from, and push with a level is on. */
    public final void onSettingsLoaded(Object result) {
        dismissProgress();
        // Example: push on with only the critical level, but notifications blocked for the app,
        // leaves the switch off. A result that is neither DataResult nor Failure only dismisses
        // the progress.
        if (result instanceof DataResult) {
            NotificationSetting setting = (NotificationSetting) ((DataResult) result).data;
            boolean on = setting.isPushEnable() && (setting.isInformationEnable() || setting.isWarningEnable() || setting.isErrorEnable() || setting.isCriticalEnable());
            ((SwitchCompat) binding.pushSwitch).setChecked(NotificationManagerCompat.from(this).areNotificationsEnabled() && isReceivingFromThisNas() && on);
        } else if (result instanceof Failure) {
            showError(((Failure) result).code, ((Failure) result).message);
        }
    }

    /** A save: only a failure is shown. */
    public final void onSaveResult(Object result) {
        dismissProgress();
        if (result instanceof Failure) {
            showError(((Failure) result).code, ((Failure) result).message);
        }
    }

    /** Receiving from this NAS changed: when it is on, the push setting is checked next; otherwise the switch is off. */
    public final void onReceiveState(boolean done) {
        dismissProgress();
        // Checks PushManager again rather than relying on done alone, so onPushOn goes straight to
        // its second pass and doesn't start another receive request.
        if (done && isReceivingFromThisNas()) {
            onPushOn();
        } else {
            ((SwitchCompat) binding.pushSwitch).setChecked(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the screen reloads the settings; onSettingsLoaded dismisses the progress
        // when the result arrives.
        showDefaultProgress();
        getViewModel().refresh();
    }
}
