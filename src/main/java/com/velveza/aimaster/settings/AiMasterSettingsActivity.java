/*
 * Runs a settings screen whose main control is a push-notification switch; it also shows the
 * device name and account labels and has rows that open the lock and help screens. On each resume
 * it asks the view model for the notification settings. Three LiveData streams (load, update and
 * push toggle results) come back to observers that close the loading indicator and redraw the
 * switch and status text. Turning push on is a chain of callbacks: the runtime permission is
 * checked first, then system notifications are checked, then PushToggleCallback decides what
 * happens next. When the user is sent to the permission or system settings screen, the waiting
 * callback is kept in a pending field, and the matching launcher result invokes it and then clears
 * it.
 */
package com.velveza.aimaster.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.settings.notification.data.NotificationSetting;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import unnamed.AiMasterSettingsBinding;
import unnamed.DialogHelper;
import unnamed.NotificationPermissionHelper;
import unnamed.NotificationSettingDialogContent;
import unnamed.NotificationSettingViewModel;
import unnamed.SettingsNavigator;
import unnamed.ViewState;

/**
 * onClick serves the device name, account, lock and help rows; the switch row has its own
 * listener.
 */
public final class AiMasterSettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate. Every read first checks for null and throws
     * UninitializedPropertyAccessException, so no view code can run before onCreate has set it.
     */
    public AiMasterSettingsBinding binding;
    /**
     * Created on first getValue(). It is kept in the activity's ViewModelStore and uses the
     * activity's default factory and creation extras.
     */
    public final Lazy viewModel = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(NotificationSettingViewModel.class),
        new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this),
        new CreationExtrasProvider(null, this));
    /**
     * Set just before the app settings screen is opened from the permission rationale path, then
     * invoked with the re-checked grant and cleared in onPostNotificationPermissionResult.
     */
    public Function1<? super Boolean, Unit> pendingPermissionCallback;
    /**
     * Set just before the system notification settings are opened from ensureNotificationsEnabled,
     * then invoked with the re-checked state and cleared in onSettingsActivityResult.
     */
    public Function1<? super Boolean, Unit> pendingSettingsCallback;
    /**
     * Registered only on API 33 and above, so it stays null on older devices; on those devices
     * requestPostNotificationPermission returns before any code path can reach it.
     */
    public ActivityResultLauncher<Intent> notificationPermissionLauncher;
    public ActivityResultLauncher<Intent> settingsLauncher;

    /**
     * Calls result with true at once when system notifications are already on. Otherwise it shows
     * an explanation dialog and only calls result later, through settingsLauncher, if the user
     * chooses to go to settings.
     */
    public final void ensureNotificationsEnabled(Function1<? super Boolean, Unit> result) {
        if (NotificationPermissionHelper.INSTANCE.isEnabled(this)) {
            result.invoke(Boolean.TRUE);
            return;
        }

        String str = getString(R.string.push_notifications_disabled) +
            getString(R.string.change_in_system_settings);
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder()\n        \u2026)\n            .toString()");

        // The first listener does nothing, so on that choice result is never called and the
        // pending flow just ends. The second listener stores result and opens the settings screen.
        DialogHelper.showConfirmDialog(
            this,
            getString(R.string.dialog_title_alert),
            str,
            getString(R.string.confirm_OK),
            getString(R.string.i_understand),
            (dialog, which) -> ignoreDialogClick(dialog, which),
            (dialog, which) -> onNotificationSettingsConfirmed(this, result, dialog, which)
        );
    }

    /**
     * Below API 33 there is no POST_NOTIFICATIONS runtime permission, so the result is reported as
     * granted without asking. An existing grant also reports true straight away.
     */
    public final void requestPostNotificationPermission(Function1<? super Boolean, Unit> result) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            result.invoke(Boolean.TRUE);
            return;
        }
        if (checkSelfPermission("android.permission.POST_NOTIFICATIONS") ==
            PackageManager.PERMISSION_GRANTED) {
            result.invoke(Boolean.TRUE);
            return;
        }

        // The handler gets an integer status for the request and maps it to a final answer, a
        // retry dialog or a redirect to settings.
        requestPermissionsWithStatus(
            new String[]{"android.permission.POST_NOTIFICATIONS"},
            new PermissionRequestHandler(result, this, "android.permission.POST_NOTIFICATIONS")
        );
    }

    /**
     * The loading indicator shown here is closed by the load-result observer when the view model
     * reports back.
     */
    public final void refreshSettings() {
        showLoading();
        getViewModel().loadSettings();
    }

    /**
     * Used both when the user turns the switch on and when the view model reports a successful
     * push toggle, so each pass runs the permission and system checks again.
     */
    public final void enablePushNotifications() {
        // Once the runtime permission is granted, make sure notifications are allowed in the system settings
        final class PostPermissionCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
            public PostPermissionCallback() {
                super(1);
            }

            public final void handle(boolean granted) {
                // If the permission is denied the chain stops here, and the switch and view model
                // are left unchanged.
                if (!granted) {
                    return;
                }
                AiMasterSettingsActivity aiMasterSettingsActivity = AiMasterSettingsActivity.this;
                AiMasterSettingsActivity.ensureNotificationsEnabledFor(aiMasterSettingsActivity,
                    new PushToggleCallback(aiMasterSettingsActivity));
            }

            @Override
            public Unit invoke(Boolean granted) {
                handle(granted);
                return Unit.INSTANCE;
            }
        }
        requestPostNotificationPermission(new PostPermissionCallback());
    }

    /**
     * The switch-row listener set here only forwards taps to the switch. updateSwitchState
     * replaces it after the first successful load.
     */
    public final void bindClickListeners() {
        AiMasterSettingsBinding aiMasterSettingsBinding = binding;
        AiMasterSettingsBinding aiMasterSettingsBinding2 = null;
        if (aiMasterSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            aiMasterSettingsBinding = null;
        }
        aiMasterSettingsBinding.switchRow.setOnClickListener(
            view -> onToggleRowClicked(this, view)
        );
        AiMasterSettingsBinding aiMasterSettingsBinding3 = binding;
        if (aiMasterSettingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            aiMasterSettingsBinding3 = null;
        }
        aiMasterSettingsBinding3.deviceNameRow.setOnClickListener(this);
        AiMasterSettingsBinding aiMasterSettingsBinding4 = binding;
        if (aiMasterSettingsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            aiMasterSettingsBinding4 = null;
        }
        aiMasterSettingsBinding4.accountRow.setOnClickListener(this);
        AiMasterSettingsBinding aiMasterSettingsBinding5 = binding;
        if (aiMasterSettingsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            aiMasterSettingsBinding5 = null;
        }
        aiMasterSettingsBinding5.lockRow.setOnClickListener(this);
        AiMasterSettingsBinding aiMasterSettingsBinding6 = binding;
        if (aiMasterSettingsBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            aiMasterSettingsBinding2 = aiMasterSettingsBinding6;
        }
        aiMasterSettingsBinding2.helpRow.setOnClickListener(this);
    }

    /**
     * Example: system notifications on, push enabled, but the information, warning, error and
     * critical levels all off gives the "none" text. Turning any one level on gives the "on" text.
     */
    public final void updateStatusText(NotificationSetting notificationSetting) {
        boolean z2 = notificationSetting.isPushEnable() && (notificationSetting.isInformationEnable() || notificationSetting.isWarningEnable() || notificationSetting.isErrorEnable() || notificationSetting.isCriticalEnable());
        boolean zIsEnabled = NotificationPermissionHelper.INSTANCE.isEnabled(this);
        AiMasterSettingsBinding aiMasterSettingsBinding = binding;
        if (aiMasterSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            aiMasterSettingsBinding = null;
        }
        // The system-level check wins: if notifications are blocked in the system, the text says
        // disabled whatever the stored settings are.
        aiMasterSettingsBinding.statusText.setText(!zIsEnabled ? getString(R.string.push_notifications_disabled) : !z2 ? getString(R.string.push_notifications_none) : getString(R.string.push_notifications_on));
    }

    /**
     * Called with freshly loaded data. The switch is checked only when the system, the view
     * model's push flag and the setting's own levels all agree.
     */
    public final void updateSwitchState(NotificationSetting notificationSetting) {
        updateStatusText(notificationSetting);
        boolean zIsEnabled = NotificationPermissionHelper.INSTANCE.isEnabled(this);
        boolean zIsPushEnabled = getViewModel().isPushEnabled();
        boolean z = notificationSetting.isPushEnable() && (notificationSetting.isInformationEnable() || notificationSetting.isWarningEnable() || notificationSetting.isErrorEnable() || notificationSetting.isCriticalEnable());
        AiMasterSettingsBinding aiMasterSettingsBinding = binding;
        AiMasterSettingsBinding aiMasterSettingsBinding2 = null;
        if (aiMasterSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            aiMasterSettingsBinding = null;
        }
        // The view model flag and the setting's own push flag come from separate sources, and both
        // must be true for the switch to be checked.
        aiMasterSettingsBinding.pushSwitch.setChecked(zIsEnabled && zIsPushEnabled && z);
        AiMasterSettingsBinding aiMasterSettingsBinding3 = binding;
        if (aiMasterSettingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            aiMasterSettingsBinding2 = aiMasterSettingsBinding3;
        }
        // From now on a tap on the row acts on the switch's current checked state instead of just
        // forwarding a click to it.
        aiMasterSettingsBinding2.switchRow.setOnClickListener(
            view -> onSwitchRowClicked(this, view)
        );
    }

    /**
     * Must run in onCreate, because AndroidX only lets a launcher be registered before the
     * activity reaches STARTED.
     */
    public final void registerActivityLaunchers() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onPostNotificationPermissionResult(this, (ActivityResult) result)
            );
        }
        settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onSettingsActivityResult(this, (ActivityResult) result)
        );
    }

    /**
     * Picks the row by comparing the tapped view with each bound row in turn; a view that matches
     * none of them is ignored.
     */
    @Override
    public void onClick(View view) {
        AiMasterSettingsBinding aiMasterSettingsBinding = binding;
        AiMasterSettingsBinding aiMasterSettingsBinding2 = null;
        if (aiMasterSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            aiMasterSettingsBinding = null;
        }
        if (Intrinsics.areEqual(view, aiMasterSettingsBinding.deviceNameRow)) {
            final class DeviceNameChangedCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
                public DeviceNameChangedCallback() {
                    super(1);
                }

                /**
                 * The integer passed to the callback is not used; the label is simply read again
                 * from SettingsNavigator.
                 */
                public final void handle(int i) {
                    AiMasterSettingsActivity.updateDeviceNameLabelFor(AiMasterSettingsActivity.this);
                }

                @Override
                public Unit invoke(Integer value) {
                    handle(value);
                    return Unit.INSTANCE;
                }
            }
            SettingsNavigator.INSTANCE.showDeviceNameDialog(this, new DeviceNameChangedCallback());
            return;
        }
        AiMasterSettingsBinding aiMasterSettingsBinding3 = binding;
        if (aiMasterSettingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            aiMasterSettingsBinding3 = null;
        }
        if (Intrinsics.areEqual(view, aiMasterSettingsBinding3.accountRow)) {
            final class AccountChangedCallback extends Lambda<Unit> implements Function0<Unit> {
                public AccountChangedCallback() {
                    super(0);
                }

                public final void handle() {
                    AiMasterSettingsActivity.updateAccountLabelFor(AiMasterSettingsActivity.this);
                }

                @Override
                public Unit invoke() {
                    handle();
                    return Unit.INSTANCE;
                }
            }
            SettingsNavigator.INSTANCE.showAccountDialog(this, new AccountChangedCallback());
            return;
        }
        AiMasterSettingsBinding aiMasterSettingsBinding4 = binding;
        if (aiMasterSettingsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            aiMasterSettingsBinding4 = null;
        }
        if (Intrinsics.areEqual(view, aiMasterSettingsBinding4.lockRow)) {
            // Passcode-lock settings come from a separate library activity and have no result to
            // wait for.
            startActivity(new Intent(this, (Class<?>) LockedSettingActivity.class));
            return;
        }
        AiMasterSettingsBinding aiMasterSettingsBinding5 = binding;
        if (aiMasterSettingsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            aiMasterSettingsBinding2 = aiMasterSettingsBinding5;
        }
        if (Intrinsics.areEqual(view, aiMasterSettingsBinding2.helpRow)) {
            startActivity(new Intent(this, (Class<?>) AiMasterHelpAndFeedbackActivity.class));
        }
    }

    /**
     * The order is fixed: binding must be set before the launchers, views and observers use it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        AiMasterSettingsBinding settingsBinding = AiMasterSettingsBinding.inflate(
            getLayoutInflater()
        );
        Intrinsics.checkNotNullExpressionValue(
            settingsBinding,
            "inflate(layoutInflater)"
        );
        binding = settingsBinding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            settingsBinding = null;
        }
        setContentView(settingsBinding.getRoot());

        // Launchers are registered before anything can start a permission or settings request.
        registerActivityLaunchers();
        initViews();
        observeViewModel();

        // Both the system back action and the toolbar navigation icon end here and close the
        // screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AiMasterSettingsActivity.this.finish();
            }
        });
    }

    /**
     * Reloading on every resume means returning from the system settings or a child screen redraws
     * the switch from fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshSettings();
    }

    /**
     * The first call creates the view model through the lazy wrapper; later calls return the same
     * instance.
     */
    public final NotificationSettingViewModel getViewModel() {
        return (NotificationSettingViewModel) viewModel.getValue();
    }

    public final void initViews() {
        setupToolbar();
        updateDeviceNameLabel();
        updateAccountLabel();
        bindClickListeners();
    }

    public final void setupToolbar() {
        AiMasterSettingsBinding aiMasterSettingsBinding = null;
        AiMasterSettingsBinding aiMasterSettingsBinding2 = binding;
        if (aiMasterSettingsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            aiMasterSettingsBinding2 = null;
        }
        aiMasterSettingsBinding2.toolbar.setTitle(getString(R.string.settings));
        AiMasterSettingsBinding aiMasterSettingsBinding3 = binding;
        if (aiMasterSettingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            aiMasterSettingsBinding3 = null;
        }
        aiMasterSettingsBinding3.toolbar.setNavigationIcon(R.drawable.ic_nav_back);
        AiMasterSettingsBinding aiMasterSettingsBinding4 = binding;
        if (aiMasterSettingsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            aiMasterSettingsBinding = aiMasterSettingsBinding4;
        }
        aiMasterSettingsBinding.toolbar.setNavigationOnClickListener(
            view -> onNavigationClicked(this, view)
        );
    }

    /**
     * All three observers are tied to this activity's lifecycle, so they only receive values while
     * the screen is at least started.
     */
    public final void observeViewModel() {
        LiveData loadResult = getViewModel().getLoadResult();

        final class LoadResultObserver extends Lambda<Unit> implements Function1<ViewState, Unit> {
            public LoadResultObserver() {
                super(1);
            }

            public final void handle(ViewState viewState) {
                // Loading is dismissed before checking the state, so it closes for success, error
                // and any other state.
                AiMasterSettingsActivity.dismissLoadingFor(AiMasterSettingsActivity.this);
                if (viewState instanceof ViewState.Success) {
                    AiMasterSettingsActivity.updateSwitchStateFor(
                        AiMasterSettingsActivity.this,
                        (NotificationSetting) ((ViewState.Success) viewState).getData()
                    );
                } else if (viewState instanceof ViewState.Error) {
                    AiMasterSettingsActivity.showErrorFor(
                        AiMasterSettingsActivity.this,
                        ((ViewState.Error) viewState).getCode(),
                        ((ViewState.Error) viewState).getMessage()
                    );
                }
            }

            @Override
            public Unit invoke(ViewState viewState) {
                handle(viewState);
                return Unit.INSTANCE;
            }
        }
        Function1 loadObserver = new LoadResultObserver();
        loadResult.observe(this, new FunctionObserver(loadObserver));

        LiveData updateResult = getViewModel().getUpdateResult();

        final class UpdateResultObserver extends Lambda<Unit> implements Function1<ViewState, Unit> {
            public UpdateResultObserver() {
                super(1);
            }

            public final void handle(ViewState viewState) {
                AiMasterSettingsActivity.dismissLoadingFor(AiMasterSettingsActivity.this);
                if (viewState instanceof ViewState.Success) {
                    AiMasterSettingsActivity aiMasterSettingsActivity = AiMasterSettingsActivity.this;
                    // Redraws from the view model's current setting rather than from the emitted
                    // value.
                    AiMasterSettingsActivity.updateStatusTextFor(
                        aiMasterSettingsActivity,
                        AiMasterSettingsActivity.viewModelOf(aiMasterSettingsActivity).getSetting()
                    );
                } else if (viewState instanceof ViewState.Error) {
                    AiMasterSettingsActivity.showErrorFor(
                        AiMasterSettingsActivity.this,
                        ((ViewState.Error) viewState).getCode(),
                        ((ViewState.Error) viewState).getMessage()
                    );
                }
            }

            @Override
            public Unit invoke(ViewState viewState) {
                handle(viewState);
                return Unit.INSTANCE;
            }
        }
        Function1 updateObserver = new UpdateResultObserver();
        updateResult.observe(this, new FunctionObserver(updateObserver));

        LiveData pushToggleResult = getViewModel().getPushToggleResult();

        final class PushToggleResultObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
            public PushToggleResultObserver() {
                super(1);
            }

            /**
             * The status text is refreshed for both true and false before the branch runs.
             */
            public final void handle(Boolean bool) {
                AiMasterSettingsActivity.dismissLoadingFor(AiMasterSettingsActivity.this);
                AiMasterSettingsActivity aiMasterSettingsActivity = AiMasterSettingsActivity.this;
                AiMasterSettingsActivity.updateStatusTextFor(
                    aiMasterSettingsActivity,
                    AiMasterSettingsActivity.viewModelOf(aiMasterSettingsActivity).getSetting()
                );
                // Throws if the stream emits null, which stops the branch below from unboxing a
                // null Boolean.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                if (bool) {
                    // Starts the enable chain again so that PushToggleCallback can now check the
                    // switch or ask for notification levels.
                    AiMasterSettingsActivity.enablePushNotificationsFor(AiMasterSettingsActivity.this);
                } else {
                    AiMasterSettingsBinding aiMasterSettingsBinding = AiMasterSettingsActivity.bindingOf(
                        AiMasterSettingsActivity.this
                    );
                    if (aiMasterSettingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        aiMasterSettingsBinding = null;
                    }
                    // A false result only unchecks the switch; the status text was already
                    // refreshed above.
                    aiMasterSettingsBinding.pushSwitch.setChecked(false);
                }
            }

            @Override
            public Unit invoke(Boolean bool) {
                handle(bool);
                return Unit.INSTANCE;
            }
        }
        Function1 pushToggleObserver = new PushToggleResultObserver();
        pushToggleResult.observe(this, new FunctionObserver(pushToggleObserver));
    }

    public final void updateDeviceNameLabel() {
        AiMasterSettingsBinding aiMasterSettingsBinding = null;
        AiMasterSettingsBinding aiMasterSettingsBinding2 = binding;
        if (aiMasterSettingsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            aiMasterSettingsBinding = aiMasterSettingsBinding2;
        }
        aiMasterSettingsBinding.deviceNameText.setText(
            SettingsNavigator.INSTANCE.getDeviceName(this)
        );
    }

    public final void updateAccountLabel() {
        AiMasterSettingsBinding aiMasterSettingsBinding = null;
        AiMasterSettingsBinding aiMasterSettingsBinding2 = binding;
        if (aiMasterSettingsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            aiMasterSettingsBinding = aiMasterSettingsBinding2;
        }
        aiMasterSettingsBinding.accountText.setText(
            SettingsNavigator.INSTANCE.getAccountName(this)
        );
    }

    /**
     * Lets the user pick notification levels when push is on but every level is off. Dismissing
     * the dialog without saving sends nothing to the view model.
     */
    public final void showNotificationSettingDialog(NotificationSetting notificationSetting) {
        NotificationSettingDialogContent notificationSettingDialogContent = new NotificationSettingDialogContent(
            this,
            notificationSetting
        );

        // On save, the edited setting goes to the view model, and its answer comes back through
        // the update-result observer.
        DialogHelper.showContentDialog(
            this,
            getString(R.string.dialog_title_alert),
            notificationSettingDialogContent.getMessage().getText(),
            getString(R.string.confirm_save),
            (dialog, which) -> onSettingsDialogSaved(this, notificationSettingDialogContent, dialog,
                which)
        ).setCancelable(true);
    }

    /**
     * A no-op listener, so that dialog choice only closes the dialog and never calls the waiting
     * callback.
     */
    public static final void ignoreDialogClick(DialogInterface dialogInterface, int i) {
    }

    /**
     * The loading indicator is shown before saving and closed by the update-result observer.
     */
    public static final void onSettingsDialogSaved(
        AiMasterSettingsActivity aiMasterSettingsActivity,
        NotificationSettingDialogContent notificationSettingDialogContent,
        DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(aiMasterSettingsActivity, "this$0");
        Intrinsics.checkNotNullParameter(notificationSettingDialogContent, "$contentView");
        aiMasterSettingsActivity.showLoading();
        NotificationSetting editedSetting = notificationSettingDialogContent.getEditedSetting();
        aiMasterSettingsActivity.getViewModel().saveSettings(editedSetting);
    }

    /**
     * Stores the callback before opening settings, because the answer only arrives later through
     * the settingsLauncher result.
     */
    public static final void onNotificationSettingsConfirmed(
        AiMasterSettingsActivity aiMasterSettingsActivity,
        Function1<? super Boolean, Unit> function1, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(aiMasterSettingsActivity, "this$0");
        Intrinsics.checkNotNullParameter(function1, "$result");
        aiMasterSettingsActivity.pendingSettingsCallback = function1;
        NotificationPermissionHelper.INSTANCE.openSettings(
            aiMasterSettingsActivity,
            aiMasterSettingsActivity.settingsLauncher
        );
    }

    /**
     * The first switch-row behaviour, used until a load succeeds.
     */
    public static final void onToggleRowClicked(AiMasterSettingsActivity aiMasterSettingsActivity,
                                                View view) {
        Intrinsics.checkNotNullParameter(aiMasterSettingsActivity, "this$0");
        AiMasterSettingsBinding aiMasterSettingsBinding = aiMasterSettingsActivity.binding;
        if (aiMasterSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            aiMasterSettingsBinding = null;
        }
        aiMasterSettingsBinding.pushSwitch.performClick();
    }

    /**
     * A checked switch means turning push off: a loading message is shown and the view model is
     * told to disable push. An unchecked switch starts the enable chain.
     */
    public static final void onSwitchRowClicked(AiMasterSettingsActivity aiMasterSettingsActivity,
                                                View view) {
        Intrinsics.checkNotNullParameter(aiMasterSettingsActivity, "this$0");
        AiMasterSettingsBinding aiMasterSettingsBinding = aiMasterSettingsActivity.binding;
        if (aiMasterSettingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            aiMasterSettingsBinding = null;
        }
        if (aiMasterSettingsBinding.pushSwitch.isChecked()) {
            aiMasterSettingsActivity.showLoadingMessage(aiMasterSettingsActivity.getString(R.string.dialog_msg_turn_off_push));
            aiMasterSettingsActivity.getViewModel().setPushEnabled(false);
        } else {
            aiMasterSettingsActivity.enablePushNotifications();
        }
    }

    /**
     * The activity result code is ignored. The grant is read again with checkSelfPermission,
     * because the user may or may not have changed it on the settings screen.
     */
    public static final void onPostNotificationPermissionResult(
        AiMasterSettingsActivity aiMasterSettingsActivity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(aiMasterSettingsActivity, "this$0");
        boolean z = aiMasterSettingsActivity.checkSelfPermission(
            "android.permission.POST_NOTIFICATIONS"
        ) == PackageManager.PERMISSION_GRANTED;
        Function1<? super Boolean, Unit> function1 = aiMasterSettingsActivity.pendingPermissionCallback;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(z));
            // Cleared after the call so that a later result from this launcher cannot fire the
            // same callback twice.
            aiMasterSettingsActivity.pendingPermissionCallback = null;
        }
    }

    /**
     * Like the permission result, this re-reads the system notification state rather than trusting
     * the returned ActivityResult.
     */
    public static final void onSettingsActivityResult(
        AiMasterSettingsActivity aiMasterSettingsActivity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(aiMasterSettingsActivity, "this$0");
        boolean zIsEnabled = NotificationPermissionHelper.INSTANCE.isEnabled(aiMasterSettingsActivity);
        Function1<? super Boolean, Unit> function1 = aiMasterSettingsActivity.pendingSettingsCallback;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(zIsEnabled));
            aiMasterSettingsActivity.pendingSettingsCallback = null;
        }
    }

    /**
     * Routed through the dispatcher so the toolbar icon takes the same path as the system back
     * action.
     */
    public static final void onNavigationClicked(AiMasterSettingsActivity aiMasterSettingsActivity,
                                                 View view) {
        Intrinsics.checkNotNullParameter(aiMasterSettingsActivity, "this$0");
        aiMasterSettingsActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * This and the static helpers below give the nested callbacks and the sibling callback classes
     * access to the activity's members; each one just forwards to the field or method it names.
     */
    public static final AiMasterSettingsBinding bindingOf(
        AiMasterSettingsActivity aiMasterSettingsActivity) {
        return aiMasterSettingsActivity.binding;
    }

    public static final void updateSwitchStateFor(AiMasterSettingsActivity aiMasterSettingsActivity,
                                                  NotificationSetting notificationSetting) {
        aiMasterSettingsActivity.updateSwitchState(notificationSetting);
    }

    public static final void dismissLoadingFor(AiMasterSettingsActivity aiMasterSettingsActivity) {
        aiMasterSettingsActivity.dismissLoading();
    }

    public static final void showErrorFor(AiMasterSettingsActivity aiMasterSettingsActivity,
                                          int code, String str) {
        aiMasterSettingsActivity.showError(code, str);
    }

    public static final void enablePushNotificationsFor(AiMasterSettingsActivity aiMasterSettingsActivity) {
        aiMasterSettingsActivity.enablePushNotifications();
    }

    public static final void updateStatusTextFor(AiMasterSettingsActivity aiMasterSettingsActivity,
                                                 NotificationSetting notificationSetting) {
        aiMasterSettingsActivity.updateStatusText(notificationSetting);
    }

    public static final void showNotificationSettingDialogFor(AiMasterSettingsActivity aiMasterSettingsActivity,
                                                              NotificationSetting notificationSetting) {
        aiMasterSettingsActivity.showNotificationSettingDialog(notificationSetting);
    }

    public static final NotificationSettingViewModel viewModelOf(
        AiMasterSettingsActivity aiMasterSettingsActivity) {
        return aiMasterSettingsActivity.getViewModel();
    }

    public static final void showLoadingFor(AiMasterSettingsActivity aiMasterSettingsActivity) {
        aiMasterSettingsActivity.showLoading();
    }

    public static final void updateDeviceNameLabelFor(AiMasterSettingsActivity aiMasterSettingsActivity) {
        aiMasterSettingsActivity.updateDeviceNameLabel();
    }

    public static final void updateAccountLabelFor(AiMasterSettingsActivity aiMasterSettingsActivity) {
        aiMasterSettingsActivity.updateAccountLabel();
    }

    /**
     * Returns null below API 33, because the launcher is only registered on newer versions.
     */
    public static final ActivityResultLauncher<Intent> notificationLauncherOf(AiMasterSettingsActivity aiMasterSettingsActivity) {
        return aiMasterSettingsActivity.notificationPermissionLauncher;
    }

    public static final void setPendingPermissionCallback(AiMasterSettingsActivity aiMasterSettingsActivity,
                                                          Function1<? super Boolean, Unit> function1) {
        aiMasterSettingsActivity.pendingPermissionCallback = function1;
    }

    public static final void ensureNotificationsEnabledFor(AiMasterSettingsActivity aiMasterSettingsActivity,
                                                           Function1<? super Boolean, Unit> function1) {
        aiMasterSettingsActivity.ensureNotificationsEnabled(function1);
    }
}
