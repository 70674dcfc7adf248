/*
 * Runs the app's settings screen: the push-notification switch, theme choice, passcode lock and
 * help links. Turning push on goes through the notification permission flow: onPushOptionClick,
 * then requestNotificationPermission, then onPermissionStatus, which may use one of two result
 * launchers, and finally onNotificationPermission, which asks ReceiveNotificationViewModel to
 * save. The view model's three live-data holders report back to onSettingsResult or
 * onReceiveNotificationResult. Those methods dismiss the progress indicator and set the switch
 * from PushManager's state for the current login session. onResume shows progress and reloads the
 * settings, so the switch is refreshed each time the screen comes back.
 */
package com.velveza.aimaster.settings.adm427;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.settings.AiMasterHelpAndFeedbackActivity;
import com.velveza.aimaster.settings.adm427.viewmodel.ReceiveNotificationViewModel;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;


import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.AiMasterSettingsScreenBinding;
import unnamed.DataResult;
import unnamed.AnyThreadLiveData;
import unnamed.Failure;
import unnamed.PushManager;
import unnamed.ThemeModeDialog;
import unnamed.ThemeSettings;

public final class AiMasterSettingsActivity extends BaseActivity implements View.OnClickListener {
    public static final int $stable;
    /**
     * Set in onCreate; each later read checks for null and throws the lateinit error if it is read
     * before that.
     */
    public AiMasterSettingsScreenBinding mBinding;
    public ActivityResultLauncher<String> postNotificationPermissionLauncher;
    /**
     * Holds a pending result for postNotificationPermissionLauncher; it is set just before launch
     * and cleared after one result.
     */
    public Function1<Boolean, Unit> permissionResultCallback;
    public ActivityResultLauncher<Intent> notificationLauncher;
    /**
     * The same one-shot handoff, used for the system notification-settings screen.
     */
    public Function1<Boolean, Unit> notificationResultCallback;
    public final ViewModelLazy viewModel$delegate;

    static {
        $stable = 0;
    }

    public AiMasterSettingsActivity() {
        // A custom factory is needed because ReceiveNotificationViewModel's constructor takes the
        // Application. ViewModelLazy resolves the view model from this activity's store on first
        // use, so one instance survives configuration changes.
        Function0<ViewModelProvider.Factory> factory = () -> new ViewModelProvider.Factory() { @Override @SuppressWarnings("unchecked") public <T extends ViewModel> T create(Class<T> modelClass) { return (T) new ReceiveNotificationViewModel(getApplication()); } };
        viewModel$delegate = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ReceiveNotificationViewModel.class),
                () -> getViewModelStore(),
                factory,
                () -> getDefaultViewModelCreationExtras()
        );
    }

    public final void requestNotificationPermission() {
        // Every path ends in onNotificationPermission, whether the grant is immediate or comes
        // after a dialog or a system screen.
        Function1<Boolean, Unit> callback = granted -> { onNotificationPermission(granted); return Unit.INSTANCE; };
        // Below Android 13 no runtime permission is needed for notifications
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        // An already granted permission skips both the request and the explanation dialog.
        if (checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        // The status Integer that BaseActivity reports is forwarded unboxed; its meaning is given
        // at onPermissionStatus.
        checkAndRequestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"},
                status -> { onPermissionStatus((Integer) status, callback); return Unit.INSTANCE; });
    }

    public final ReceiveNotificationViewModel getViewModel() {
        return (ReceiveNotificationViewModel) viewModel$delegate.getValue();
    }

    public final void updateThemeText() {
        AiMasterSettingsScreenBinding binding = mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TextView statusText = (TextView) binding.themeText;
        // Mode 1 and mode 2 each select their own string; any other value, such as 0, falls
        // through to the third string.
        int themeMode = ThemeSettings.getInstance(this).getThemeMode();
        String text;
        if (themeMode != 1) {
            if (themeMode != 2) {
                text = getString(2131888075);
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            } else {
                text = getString(2131888074);
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            }
        } else {
            text = getString(2131888077);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        }
        statusText.setText(text);
    }

    @Override
    public void onClick(View view) {
        AiMasterSettingsScreenBinding binding = mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Clicks are matched against the three bound views in turn; a view that matches none of
        // them does nothing.
        if (Intrinsics.areEqual(view, (LinearLayout) binding.themeLayout)) {
            // The dialog's callback redraws the label after a choice, so the text follows the
            // saved mode.
            ThemeModeDialog.show(this, () -> updateThemeText());
            return;
        }

        binding = mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (Intrinsics.areEqual(view, (TextView) binding.passcodeLockText)) {
            Intent intent = new Intent(this, LockedSettingActivity.class);
            startActivity(intent);
            return;
        }

        binding = mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (Intrinsics.areEqual(view, (TextView) binding.helpAndFeedbackText)) {
            Intent intent = new Intent(this, AiMasterHelpAndFeedbackActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AiMasterSettingsScreenBinding.inflate(getLayoutInflater());
        setContentView((LinearLayout) mBinding.root);

        // The runtime notification permission exists only from API 33, so below that this launcher
        // stays unset. The fallback in requestNotificationPermission never reaches it on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
            postNotificationPermissionLauncher = registerForActivityResult(
                    contract,
                    granted -> { if (permissionResultCallback != null) permissionResultCallback.invoke(granted); permissionResultCallback = null; });
        }

        ActivityResultContracts.StartActivityForResult intentContract = new ActivityResultContracts.StartActivityForResult();
        // Registered in onCreate because a launcher must be registered before the activity starts.
        notificationLauncher = registerForActivityResult(
                intentContract,
                result -> { if (notificationResultCallback != null) notificationResultCallback.invoke(checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED); notificationResultCallback = null; });

        AiMasterSettingsScreenBinding binding = mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        LinearLayout root = (LinearLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Pads the root by the system-bar insets, so content is not drawn under the status or
        // navigation bars.
        androidx.core.view.OnApplyWindowInsetsListener insets = (v, windowInsets) -> { Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(bars.left, bars.top, bars.right, bars.bottom); return windowInsets; };
        ViewCompat.setOnApplyWindowInsetsListener(root, insets);

        binding = mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((Toolbar) binding.toolbar).setTitle(getString(2131888093));
        binding = mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((Toolbar) binding.toolbar).setNavigationIcon(2131231166);
        binding = mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((Toolbar) binding.toolbar).setNavigationOnClickListener(v -> finish());

        // Called after the binding exists, because updateThemeText reads themeText through
        // mBinding.
        updateThemeText();

        binding = mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((ConstraintLayout) binding.optionLayout).setOnClickListener(v -> onPushOptionClick());

        binding = mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((LinearLayout) binding.themeLayout).setOnClickListener(this);

        binding = mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((TextView) binding.passcodeLockText).setOnClickListener(this);

        binding = mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ((TextView) binding.helpAndFeedbackText).setOnClickListener(this);

        final AnyThreadLiveData settings = getViewModel().settings;
        final androidx.lifecycle.Observer<Object> settingsCallback = result -> onSettingsResult(result);
        // Both the load and the save results go through onSettingsResult, so either one dismisses
        // progress and shows any failure.
        settings.observe(this, settingsCallback);

        final AnyThreadLiveData receive = getViewModel().receiveNotification;
        final androidx.lifecycle.Observer<Object> receiveCallback = result -> onSettingsResult(result);
        receive.observe(this, receiveCallback);

        final AnyThreadLiveData state = getViewModel().state;
        // Only a Boolean TRUE counts as true; null or any other value is passed as false.
        final androidx.lifecycle.Observer<Object> stateCallback = result -> onReceiveNotificationResult(Boolean.TRUE.equals(result));
        state.observe(this, stateCallback);
    }

    /** Whether this device receives push notifications from the NAS it is logged in to. */
    public final boolean isReceivingFromThisNas() {
        // Looks up this device's registration by the session id and host id of the current login.
        return PushManager.getInstance(this).isEnabled(this, LoginSession.getSid(), LoginSession.getHostId());
    }

    /** The push row: a checked switch turns receiving off; otherwise the permission is asked first. */
    public final void onPushOptionClick() {
        // The switch's current state decides the direction: checked turns receiving off at once,
        // with no permission needed.
        if (mBinding.pushSwitch.isChecked()) {
            showDefaultProgress();
            getViewModel().setReceiveNotification(false);
            return;
        }
        requestNotificationPermission();
    }

    /**
     * A grant starts the save and shows progress until a result arrives; false or null leaves
     * nothing to save and unchecks the switch.
     */
    public final void onNotificationPermission(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            showDefaultProgress();
            getViewModel().setReceiveNotification(true);
        } else {
            mBinding.pushSwitch.setChecked(false);
        }
    }

    /** 0 granted, 1 denied, 2 explain then ask again, 3 explain then open the app's notification settings. */
    public final void onPermissionStatus(int status, Function1<Boolean, Unit> callback) {
        // Example: status 0 passes true and status 1 passes false; any value outside 0 to 3
        // invokes nothing.
        if (status == 0 || status == 1) {
            callback.invoke(status == 0);
        } else if (status == 2 || status == 3) {
            // Cancel closes the dialog without invoking the callback, so the switch keeps its
            // current state.
            new AlertDialog.Builder(this).setTitle(getString(R.string.label_nt_setting)).setMessage(getString(R.string.push_notifications_disabled))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.enter), (d, w) -> {
                        if (status == 2) {
                            // The callback is stored before launching, so the launcher registered
                            // in onCreate can pass the result on.
                            permissionResultCallback = callback;
                            postNotificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                        } else {
                            notificationResultCallback = callback;
                            // Opens the system notification page for this package; when it closes,
                            // notificationLauncher checks the permission again and invokes this
                            // callback.
                            notificationLauncher.launch(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", getPackageName()));
                        }
                    }).show();
        }
    }

    /** A load or save of the NAS's notification settings: a failure is shown; the switch shows this device's state. */
    public final void onSettingsResult(Object result) {
        // Progress is dismissed before anything else, so a failure still clears the spinner that
        // onResume or a toggle started.
        dismissProgress();
        if (result instanceof Failure) {
            showError(((Failure) result).code, ((Failure) result).message);
        }
        // The switch is set from PushManager and not from the result, so after a failed save it
        // returns to the device's real state.
        mBinding.pushSwitch.setChecked(isReceivingFromThisNas());
    }

    public final void onReceiveNotificationResult(boolean done) {
        dismissProgress();
        // The done flag is not read; the switch is set from PushManager in either case.
        mBinding.pushSwitch.setChecked(isReceivingFromThisNas());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The progress shown here is dismissed when the settings live data emits into
        // onSettingsResult.
        showDefaultProgress();
        getViewModel().loadNotificationSettings();
    }
}
