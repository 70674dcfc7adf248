package com.velveza.aimaster.settings.adm427;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.settings.AiMasterHelpAndFeedbackActivity;
import com.velveza.aimaster.settings.adm427.viewmodel.ReceiveNotificationViewModel;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;

import java.util.WeakHashMap;

import unnamed.ActivityAiMasterSettingsBinding;
import unnamed.ActivityCallback;
import unnamed.ActivityClickListener;
import unnamed.ActivityLauncher;
import unnamed.ActivityResultHandler;
import unnamed.CallbackDispatcher;
import unnamed.DialogUtils;
import unnamed.InsetsCompat2;
import unnamed.Intrinsics;
import unnamed.ObserverAdapter;
import unnamed.Reflection;
import unnamed.TaggedWrapper;
import unnamed.TaskRunner2;
import unnamed.ViewCompatState;
import unnamed.ViewModelLazy;
import unnamed.ViewModelProducer;
import unnamed.lu2;
import unnamed.m6;
import unnamed.rx5;

/**
 * Settings screen with rows for theme, passcode lock and help and feedback. It observes the
 * settings, receive-notification and state holders of ReceiveNotificationViewModel.
 */
public final class AiMasterSettingsActivity extends BaseActivity implements View.OnClickListener {
    public static final int $stable;
    public ActivityAiMasterSettingsBinding mBinding;
    public ActivityLauncher postNotificationPermissionLauncher;
    public ActivityCallback permissionResultCallback;
    public ActivityLauncher notificationLauncher;
    public ActivityCallback notificationResultCallback;
    public final ViewModelLazy viewModel$delegate;

    static {
        $stable = 0;
    }

    /**
     * The view model is resolved only on the first getViewModel() call, so constructing the
     * activity does not create it.
     */
    public AiMasterSettingsActivity() {
        ViewModelProducer factory = new ViewModelProducer(this, 0);
        viewModel$delegate = new ViewModelLazy(
                Reflection.a(ReceiveNotificationViewModel.class),
                new ViewModelProducer(this, 1),
                factory,
                new ViewModelProducer(this, 2)
        );
    }

    /**
     * The callback always receives TRUE without a prompt below Android 13 or when the permission
     * is already held. Otherwise the request result goes to the same callback through
     * CallbackDispatcher.
     */
    public final void requestNotificationPermission() {
        ActivityCallback callback = new ActivityCallback(this, 4);
        // Below Android 13 no runtime permission is needed for notifications
        if (Build.VERSION.SDK_INT < 33) {
            callback.onResult(Boolean.TRUE);
            return;
        }
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
            callback.onResult(Boolean.TRUE);
            return;
        }
        checkAndRequestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"},
                new CallbackDispatcher(1, callback, this));
    }

    public final ReceiveNotificationViewModel getViewModel() {
        return (ReceiveNotificationViewModel) viewModel$delegate.getValue();
    }

    /**
     * Must run only after onCreate has set mBinding; otherwise it throws. Modes 1 and 2 each have
     * their own string, and every other mode value falls through to the default string.
     */
    public final void updateThemeText() {
        ActivityAiMasterSettingsBinding binding = mBinding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        TextView statusText = (TextView) binding.themeText;
        int themeMode = TaggedWrapper.emptyPool.forContext(this).getThemeMode();
        String text;
        if (themeMode != 1) {
            if (themeMode != 2) {
                text = getString(2131888075);
                Intrinsics.d(text, "getString(...)");
            } else {
                text = getString(2131888074);
                Intrinsics.d(text, "getString(...)");
            }
        } else {
            text = getString(2131888077);
            Intrinsics.d(text, "getString(...)");
        }
        statusText.setText(text);
    }

    /**
     * Only the theme, passcode lock and help rows are matched here. A click on any other view does
     * nothing, because those views register their own listeners.
     */
    @Override
    public void onClick(View view) {
        ActivityAiMasterSettingsBinding binding = mBinding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        if (Intrinsics.a(view, (LinearLayout) binding.themeLayout)) {
            DialogUtils.show(this, new TaskRunner2(1, this));
            return;
        }

        binding = mBinding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        if (Intrinsics.a(view, (TextView) binding.passcodeLockText)) {
            Intent intent = new Intent(this, LockedSettingActivity.class);
            startActivity(intent);
            return;
        }

        binding = mBinding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        if (Intrinsics.a(view, (TextView) binding.helpAndFeedbackText)) {
            Intent intent = new Intent(this, AiMasterHelpAndFeedbackActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAiMasterSettingsBinding.inflate(getLayoutInflater());
        setContentView((LinearLayout) mBinding.root);

        // The permission launcher is registered only on Android 13 and up, so below that the field
        // stays null and must not be launched.
        if (Build.VERSION.SDK_INT >= 33) {
            m6 contract = new m6(3);
            postNotificationPermissionLauncher = (ActivityLauncher) registerLauncher(
                    new ActivityResultHandler(this, 0),
                    contract);
        }

        m6 intentContract = new m6(3);
        notificationLauncher = (ActivityLauncher) registerLauncher(
                new ActivityResultHandler(this, 1),
                intentContract);

        ActivityAiMasterSettingsBinding binding = mBinding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        LinearLayout root = (LinearLayout) binding.root;
        Intrinsics.d(root, "getRoot(...)");
        InsetsCompat2 insets = new InsetsCompat2(15, 1);
        WeakHashMap tagMap = ViewCompatState.viewMap;
        rx5.l(root, insets);

        binding = mBinding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        ((Toolbar) binding.toolbar).setTitle(getString(2131888093));
        binding = mBinding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        ((Toolbar) binding.toolbar).setNavigationIcon(2131231166);
        binding = mBinding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        ((Toolbar) binding.toolbar).setNavigationOnClickListener(new ActivityClickListener(this, 0));

        // Runs after the binding is inflated because it writes to binding.themeText.
        updateThemeText();

        binding = mBinding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        ((ConstraintLayout) binding.optionLayout).setOnClickListener(new ActivityClickListener(this, 1));

        binding = mBinding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        ((LinearLayout) binding.themeLayout).setOnClickListener(this);

        binding = mBinding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        ((TextView) binding.passcodeLockText).setOnClickListener(this);

        binding = mBinding;
        if (binding == null) {
            Intrinsics.l("mBinding");
            throw null;
        }
        ((TextView) binding.helpAndFeedbackText).setOnClickListener(this);

        // Each observer is registered with this activity as its owner, so its callback is tied to
        // the activity's lifecycle.
        final lu2 settings = getViewModel().settings;
        final ActivityCallback settingsCallback = new ActivityCallback(this, 1);
        settings.e(this, new ObserverAdapter(2, settingsCallback));

        final lu2 receive = getViewModel().receiveNotification;
        final ActivityCallback receiveCallback = new ActivityCallback(this, 2);
        receive.e(this, new ObserverAdapter(2, receiveCallback));

        final lu2 state = getViewModel().state;
        final ActivityCallback stateCallback = new ActivityCallback(this, 3);
        state.e(this, new ObserverAdapter(2, stateCallback));
    }

    /**
     * Settings are reloaded on every resume, not just on create, so returning to this screen
     * always fetches fresh values. The progress indicator is shown before the load starts.
     */
    @Override
    public final void onResume() {
        super.onResume();
        showDefaultProgress();
        getViewModel().loadNotificationSettings();
    }
}
