package com.velveza.aimaster.settings.adm300;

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
import com.velveza.aimaster.settings.adm300.viewmodel.NotificationSettingsViewModel;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;

import java.util.WeakHashMap;

import unnamed.ActivityAiMasterSettingsBinding;
import unnamed.ActivityClickListener;
import unnamed.ActivityLauncher;
import unnamed.ActivityScopeProvider;
import unnamed.AppUtils;
import unnamed.CallbackDispatcher;
import unnamed.InsetsCompat;
import unnamed.InsetsCompat2;
import unnamed.Intrinsics;
import unnamed.ObserverAdapter;
import unnamed.PermissionResultHandler;
import unnamed.Reflection;
import unnamed.SettingsCallback;
import unnamed.TaggedWrapper;
import unnamed.TaskRunner2;
import unnamed.ViewCompatState;
import unnamed.ViewModelLazy;
import unnamed.m6;

/**
 * Settings screen with notification, mode, passcode and help rows. Notification state comes from
 * NotificationSettingsViewModel and is applied through SettingsCallback observers.
 */
public final class AiMasterSettingsActivity extends BaseActivity implements View.OnClickListener {
    public ActivityAiMasterSettingsBinding binding;
    public ActivityLauncher notificationPermissionLauncher;
    public SettingsCallback notificationCallback;
    public ActivityLauncher settingsLauncher;
    public SettingsCallback settingsCallback;

    public final ViewModelLazy viewModelLazy;

    /**
     * The view model is created lazily, on the first getViewModel call, not in the constructor.
     */
    public AiMasterSettingsActivity() {
        ActivityScopeProvider factoryProducer = new ActivityScopeProvider(this, 0);

        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationSettingsViewModel.class), new ActivityScopeProvider(this, 1), factoryProducer, new ActivityScopeProvider(this, 2));
    }

    /**
     * No runtime permission exists below API 33, so the callback gets true at once. On 33 and
     * above it gets true only if POST_NOTIFICATIONS is already granted; otherwise the request goes
     * through CallbackDispatcher.
     */
    public final void requestNotificationPermission() {
        SettingsCallback callback = new SettingsCallback(this, 4);
        if (Build.VERSION.SDK_INT < 33) {
            callback.apply3(true);
        } else {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
                callback.apply3(true);
            } else {
                checkAndRequestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, new CallbackDispatcher(2, callback, this));
            }
        }
    }

    public final NotificationSettingsViewModel getViewModel() {
        return (NotificationSettingsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Same mapping as the other settings screen: 1 and 2 have their own strings, and every other
     * value uses the default.
     */
    public final void updateModeLabel() {
        ActivityAiMasterSettingsBinding binding1 = this.binding;
        if (binding1 != null) {
            TextView modeLabel = (TextView) binding1.modeText;
            String modeText;

            int mode = TaggedWrapper.emptyPool.from(this).getMode();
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

    /**
     * The notification row is not handled here; it has its own ActivityClickListener set in
     * onCreate. Unknown views fall through silently.
     */
    @Override
    public void onClick(View view) {
        ActivityAiMasterSettingsBinding binding1 = this.binding;
        if (binding1 != null) {
            if (Intrinsics.areEqual(view, (LinearLayout) binding1.modeItem)) {
                AppUtils.showModeDialog(this, new TaskRunner2(2, this));
                return;
            }
            ActivityAiMasterSettingsBinding binding4 = this.binding;
            if (binding4 != null) {
                if (Intrinsics.areEqual(view, (TextView) binding4.passcodeItem)) {
                    startActivity(new Intent(this, LockedSettingActivity.class));
                    return;
                }
                ActivityAiMasterSettingsBinding binding2 = this.binding;
                if (binding2 != null) {
                    if (Intrinsics.areEqual(view, (TextView) binding2.helpItem)) {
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
        // The binding is assigned before setContentView and before every method below that reads
        // it.
        ActivityAiMasterSettingsBinding binding1 = this.binding = ActivityAiMasterSettingsBinding.inflate(getLayoutInflater());
        setContentView((LinearLayout) binding1.root);
        // The notification launcher is created only on API 33 and above, so the field stays null
        // on older versions. Code using it must check this first.
        if (Build.VERSION.SDK_INT >= 33) {
            this.notificationPermissionLauncher = (ActivityLauncher) r(new PermissionResultHandler(this, 0), new m6(3));
        }

        this.settingsLauncher = (ActivityLauncher) r(new PermissionResultHandler(this, 1), new m6(3));

        ActivityAiMasterSettingsBinding binding = this.binding;
        if (binding != null) {
            LinearLayout linearLayout = (LinearLayout) binding.root;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
            InsetsCompat2 insetsListener = new InsetsCompat2(15, 1);
            // Read only so that the class is initialized before the listener is set
            WeakHashMap viewMap = ViewCompatState.viewMap;
            InsetsCompat.setInsetsListener(linearLayout, insetsListener);
            ActivityAiMasterSettingsBinding binding2 = this.binding;
            if (binding2 != null) {
                ((Toolbar) binding2.toolbar).setTitle(getString(2131888093));
                ActivityAiMasterSettingsBinding binding3 = this.binding;
                if (binding3 != null) {
                    ((Toolbar) binding3.toolbar).setNavigationIcon(2131231166);
                    ActivityAiMasterSettingsBinding binding4 = this.binding;
                    if (binding4 != null) {
                        ((Toolbar) binding4.toolbar).setNavigationOnClickListener(new ActivityClickListener(this, 1));
                        updateModeLabel();
                        ActivityAiMasterSettingsBinding binding5 = this.binding;
                        if (binding5 != null) {
                            ((ConstraintLayout) binding5.notificationItem).setOnClickListener(new ActivityClickListener(this, 0));
                            ActivityAiMasterSettingsBinding binding6 = this.binding;
                            if (binding6 != null) {
                                ((LinearLayout) binding6.modeItem).setOnClickListener(this);
                                ActivityAiMasterSettingsBinding binding7 = this.binding;
                                if (binding7 != null) {
                                    ((TextView) binding7.passcodeItem).setOnClickListener(this);
                                    ActivityAiMasterSettingsBinding binding8 = this.binding;
                                    if (binding8 != null) {
                                        ((TextView) binding8.helpItem).setOnClickListener(this);
                                        // Three view-model streams are observed with this activity
                                        // as owner. Each feeds a different SettingsCallback
                                        // variant bound to this screen.
                                        NotificationSettingsViewModel viewModel = getViewModel();
                                        viewModel.settings.e(this, new ObserverAdapter(3, new SettingsCallback(this, 1)));
                                        NotificationSettingsViewModel viewModel2 = getViewModel();
                                        viewModel2.receiveNotification.e(this, new ObserverAdapter(3, new SettingsCallback(this, 2)));
                                        NotificationSettingsViewModel viewModel3 = getViewModel();
                                        viewModel3.state.e(this, new ObserverAdapter(3, new SettingsCallback(this, 3)));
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

    @Override
    public final void onResume() {
        super.onResume();
        // Progress is shown and the data is reloaded on every resume, so values refresh after
        // returning from any screen or dialog launched here.
        showDefaultProgress();
        getViewModel().refresh();
    }
}
