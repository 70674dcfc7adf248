package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.velveza.aimaster.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Answers a storage permission request of BaseActivity.requestStoragePermissions. It gets the
 * status from checkAndRequestPermissions: 0 granted (callback gets true), 1 denied (false), 2 the
 * system wants a rationale (a dialog explains and may ask again), 3 denied for good (a dialog
 * offers the app's system settings; the answer comes when that screen returns). Any other status
 * leaves the callback uncalled.
 */
public final class StoragePermissionResult implements Function1<Object, Object> {
    public final Function1 callback;
    public final BaseActivity activity;
    public final String[] permissions;

    public StoragePermissionResult(Function1 callback, BaseActivity activity, String[] permissions) {
        this.callback = callback;
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public Object invoke(Object arg) {
        int result = (Integer) arg;
        if (result == 0) {
            callback.invoke(Boolean.TRUE);
        } else if (result == 1) {
            callback.invoke(Boolean.FALSE);
        } else if (result == 2) {
            String message = activity.getString(2131887972, activity.getString(2131886562), activity.getString(2131887968));
            // While the activity is finishing or destroyed no dialog is built and the callback
            // gets false, so the caller still receives an answer.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                new AlertDialog.Builder(activity, 2131951923)
                        .setTitle(2131887975)
                        .setMessage(message)
                        .setNegativeButton(2131886259, (dialog, which) -> callback.invoke(Boolean.FALSE))
                        .setPositiveButton(2131886254, (dialog, which) -> activity.launchPermissionRequest(permissions,
                                new Function1<Object, Object>() {
                                    @Override
                                    public Object invoke(Object code) {
                                        callback.invoke((Integer) code == 0);
                                        return Unit.INSTANCE;
                                    }
                                }))
                        .setOnCancelListener(dialog -> callback.invoke(Boolean.FALSE))
                        .show();
            } else {
                callback.invoke(Boolean.FALSE);
            }
        } else if (result == 3) {
            String message = activity.getString(2131887971, activity.getString(2131886562));
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                new AlertDialog.Builder(activity, 2131951923)
                        .setTitle(2131887975)
                        .setMessage(message)
                        .setNegativeButton(2131887966, (dialog, which) -> callback.invoke(Boolean.FALSE))
                        .setPositiveButton(2131887965, (dialog, which) -> openAppSettings())
                        .setOnCancelListener(dialog -> callback.invoke(Boolean.FALSE))
                        .show();
            } else {
                callback.invoke(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The callback waits in pendingCallback until the settings screen returns; the activity's
     * launcher result then checks the permissions again and answers it. Without a launcher
     * (API 30 and up) nothing opens.
     */
    private void openAppSettings() {
        activity.pendingCallback = callback;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null));
        if (activity.permissionLauncher != null) {
            activity.permissionLauncher.launch(intent);
        }
    }
}
