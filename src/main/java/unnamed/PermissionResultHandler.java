/*
 * Handles the results of activities launched from the settings screen and reports the outcome
 * through a one-shot callback stored on the activity. Kind 0 reports whether the notification
 * permission is now granted; any other kind reports whether notifications are disabled. Each
 * branch clears its callback after calling it, so a callback set before launching fires at most
 * once, and a result with no pending callback is ignored.
 */
package unnamed;

import androidx.activity.result.ActivityResult;

import com.velveza.aimaster.settings.adm300.AiMasterSettingsActivity;

public final class PermissionResultHandler implements ActivityResultCallback {
    public final int kind;
    public final AiMasterSettingsActivity activity;

    public PermissionResultHandler(AiMasterSettingsActivity aiMasterSettingsActivity, int i) {
        this.kind = i;
        this.activity = aiMasterSettingsActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        AiMasterSettingsActivity aiMasterSettingsActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (this.kind) {
            case 0: {
                int i = AiMasterSettingsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activityResult, "it");
                // The result itself is not read; the permission is checked afresh, and 0 is
                // PackageManager.PERMISSION_GRANTED.
                int permission = aiMasterSettingsActivity.checkSelfPermission("android.permission.POST_NOTIFICATIONS");
                SettingsCallback callback = aiMasterSettingsActivity.notificationCallback;
                if (callback != null) {
                    callback.onResult(permission == 0);
                    aiMasterSettingsActivity.notificationCallback = null;
                }
                return;
            }
            default: {
                int i = AiMasterSettingsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activityResult, "it");
                SettingsCallback callback2 = aiMasterSettingsActivity.refreshCallback;
                if (callback2 != null) {
                    callback2.onResult(NotificationUtils.areNotificationsDisabled(aiMasterSettingsActivity));
                    aiMasterSettingsActivity.refreshCallback = null;
                }
                return;
            }
        }
    }
}
