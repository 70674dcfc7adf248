/*
 * Dialog button handler for NotificationActivity whose behaviour depends only on the action code
 * fixed at construction, not on which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Build;

import com.velveza.aimaster.adm.settings.notification.adm300.NotificationActivity;

public final class NotificationClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 finishes with result -1, 1 checks and requests notification permission, and any other
     * value just finishes.
     */
    public final int action;
    public final NotificationActivity activity;

    public NotificationClickListener(NotificationActivity notificationActivity, int action) {
        this.action = action;
        this.activity = notificationActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        NotificationActivity notificationActivity = this.activity;
        switch (action) {
            case 0: {
                int state = NotificationActivity.DEFAULT_STATE;
                // -1 equals Activity.RESULT_OK, so the caller receives success before the activity
                // closes.
                notificationActivity.setResult(-1);
                notificationActivity.finish();
                break;
            }
            case 1: {
                int state = NotificationActivity.DEFAULT_STATE;
                NotificationPermissionCallback callback = new NotificationPermissionCallback(notificationActivity, 0);
                // Before API 33 POST_NOTIFICATIONS is not a runtime permission, so the callback
                // gets TRUE at once.
                if (Build.VERSION.SDK_INT < 33) {
                    callback.onResult(Boolean.TRUE);
                } else if (notificationActivity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
                    callback.onResult(Boolean.TRUE);
                } else {
                    // Otherwise the request goes through checkAndRequestPermissions, with the
                    // callback and activity handed to a BranchLambda for the outcome.
                    notificationActivity.checkAndRequestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, new BranchLambda(3, callback, notificationActivity));
                }
                break;
            }
            default: {
                int state = NotificationActivity.DEFAULT_STATE;
                notificationActivity.finish();
                break;
            }
        }
    }
}
