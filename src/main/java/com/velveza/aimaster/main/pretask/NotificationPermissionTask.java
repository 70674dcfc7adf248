/*
 * Decides whether to run the notification permission prompt as a pre-task step. This happens only
 * on Android 13 (API 33) and later, and only while KEY_REQUESTED in the request preferences is
 * still false (its default). In that case it checks POST_NOTIFICATIONS and asks NotificationConfig
 * whether notifications are allowed for the current login's host id and account. If the check
 * result is not 0 and notifications are allowed, it launches
 * NotificationPermissionTask$onProcessing$1 and returns ProcessingState. Every other path returns
 * SkippedState.
 */
package com.velveza.aimaster.main.pretask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.velveza.aimaster.main.MainActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import unnamed.AdmHelper;
import unnamed.AppPreferences;
import unnamed.BaseTaskController;
import unnamed.CoroutineBuilders;
import unnamed.PreTaskState;
import unnamed.ProcessingState;
import unnamed.PermissionUtils;
import unnamed.SkippedState;
import unnamed.NotificationConfig;

public final class NotificationPermissionTask extends BaseTaskController {
    public final MainActivity mainActivity;

    public NotificationPermissionTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final PreTaskState getState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            MainActivity mainActivity = this.mainActivity;
            if (!((SharedPreferences) AppPreferences.getInstance().requestPrefs).getBoolean("KEY_REQUESTED", false)) {
                int permission = PermissionUtils.checkPermission(mainActivity, "android.permission.POST_NOTIFICATIONS");
                NotificationConfig notifier = NotificationConfig.getInstance(mainActivity.getApplicationContext());
                Context applicationContext = mainActivity.getApplicationContext();
                AdmHelper reviveHelper = LoginSession.reviveHelper;
                reviveHelper.getLoginManager();
                String hostId = LoginSession.getHostId();
                reviveHelper.getLoginManager();
                String account = LoginSession.getAccount();
                notifier.getClass();
                boolean enabled = NotificationConfig.isNotificationAllowed(applicationContext, hostId, account);
                // Android reports a granted permission as 0, so an already granted permission, or
                // notifications not allowed for this host and account, skips the prompt.
                if (permission != 0 && enabled) {
                    CoroutineBuilders.launch(androidx.lifecycle.a.a(mainActivity), null, null, new NotificationPermissionTask$onProcessing$1(this, null), 3);
                    return ProcessingState.INSTANCE;
                }
            }
        }
        return SkippedState.INSTANCE;
    }
}
