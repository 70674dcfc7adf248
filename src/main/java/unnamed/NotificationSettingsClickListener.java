/*
 * Dialog button handler for the settings screen whose action, fixed at construction, picks one of
 * two routes. Action 0 requests the POST_NOTIFICATIONS runtime permission. Any other value opens
 * the system notification settings for this app and falls back to the app details page. The
 * dialog's which argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.velveza.aimaster.settings.adm427.AiMasterSettingsActivity;

public final class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AiMasterSettingsActivity activity;
    public final NotificationCallback callback;

    public NotificationSettingsClickListener(AiMasterSettingsActivity aiMasterSettingsActivity, NotificationCallback notificationCallback, int i) {
        this.action = i;
        this.activity = aiMasterSettingsActivity;
        this.callback = notificationCallback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        NotificationCallback notificationCallback = this.callback;
        AiMasterSettingsActivity aiMasterSettingsActivity = this.activity;
        switch (i2) {
            case 0:
                String[] strArr = {"android.permission.POST_NOTIFICATIONS"};
                // The callback is wrapped in a PermissionResultHandler built with 3, and that
                // handler is what the permission request reports its result to.
                PermissionResultHandler resultHandler = new PermissionResultHandler(3, notificationCallback);
                int i3 = AiMasterSettingsActivity.INITIAL_VALUE;
                aiMasterSettingsActivity.launchPermissionRequest(strArr, resultHandler);
                return;
            default:
                // Stored on the activity before any launch is attempted, so it is already set
                // whichever launch path below runs, including the fallback.
                aiMasterSettingsActivity.postNotificationCallback = notificationCallback;
                ActivityLauncher activityLauncher = aiMasterSettingsActivity.postNotificationPermissionLauncher;
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", aiMasterSettingsActivity.getPackageName());
                    // Uses the activity's launcher when it is present, and plain startActivity
                    // when it is null; the fallback below makes the same choice.
                    if (activityLauncher != null) {
                        activityLauncher.launch(intent, null);
                        return;
                    } else {
                        aiMasterSettingsActivity.startActivity(intent);
                        return;
                    }
                } catch (Exception ignored) {
                    // Any exception from the first attempt, for instance a device with no app
                    // notification settings screen, leads to the app details page, addressed by a
                    // package: URI.
                    Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", aiMasterSettingsActivity.getPackageName(), null));
                    try {
                        if (activityLauncher != null) {
                            activityLauncher.launch(intent2, null);
                            return;
                        } else {
                            aiMasterSettingsActivity.startActivity(intent2);
                            return;
                        }
                    } catch (Exception ignored2) {
                        // If the fallback also fails, the click simply ends and no error reaches
                        // the dialog.
                        return;
                    }
                }
        }
    }
}
