/*
 * Turns the integer status of a notification permission request into a boolean answer for the
 * waiting callback. Depending on the status, it either answers at once, offers to ask again, or
 * offers the app settings screen. Asking again goes through launchPermissionRequest and
 * PermissionResultCallback. The settings path stores the callback as the activity's pending
 * permission callback and opens settings with the notification launcher, so the answer arrives
 * later in onPostNotificationPermissionResult.
 */
package com.velveza.aimaster.settings;

import android.content.DialogInterface;

import com.velveza.aimaster.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.DialogHelper;
import unnamed.NotificationPermissionHelper;

public final class PermissionRequestHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final Function1<? super Boolean, Unit> result;
    public final AiMasterSettingsActivity activity;
    public final String permission;

    public PermissionRequestHandler(Function1<? super Boolean, Unit> result, AiMasterSettingsActivity activity, String permission) {
        super(1);
        this.result = result;
        this.activity = activity;
        this.permission = permission;
    }

    // 0: granted, 1: denied, 2: ask again after explaining, 3: change it in the system settings
    public final void onRationaleChoice(int i) {
        if (i == 0) {
            result.invoke(Boolean.TRUE);
            return;
        }
        if (i == 1) {
            result.invoke(Boolean.FALSE);
            return;
        }
        if (i == 2) {
            // Only the confirm listener asks again; the other listener is a no-op, so result is
            // never called on that choice.
            DialogHelper.showConfirmDialog(
                    activity,
                    activity.getString(R.string.dialog_title_alert),
                    activity.getString(R.string.push_notifications_disabled),
                    activity.getString(R.string.confirm_OK),
                    activity.getString(R.string.authorize_notifications),
                    (dialog, which) -> onDialogCancelClick(dialog, which),
                    (dialog, which) -> onPermissionRationaleConfirmed(activity, permission, result, dialog, which));
            return;
        }
        if (i != 3) {
            return;
        }
        String string = activity.getString(R.string.push_notifications_disabled) +
                activity.getString(R.string.change_in_system_settings);
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder()\n        \u2026              .toString()");
        // Choosing the no-op listener here also leaves result uncalled, so the toggle flow simply
        // stops.
        DialogHelper.showConfirmDialog(
                activity,
                activity.getString(R.string.dialog_title_alert),
                string,
                activity.getString(R.string.confirm_OK),
                activity.getString(R.string.i_understand),
                (dialog, which) -> onDialogNegativeClick(dialog, which),
                (dialog, which) -> onSettingsRedirectConfirmed(activity, result, dialog, which));
    }

    /**
     * Requests the permission a second time; the status that comes back is turned into a boolean
     * by PermissionResultCallback.
     */
    public static final void onPermissionRationaleConfirmed(AiMasterSettingsActivity aiMasterSettingsActivity, String str, Function1<? super Boolean, Unit> function1, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(aiMasterSettingsActivity, "this$0");
        Intrinsics.checkNotNullParameter(str, "$permission");
        Intrinsics.checkNotNullParameter(function1, "$result");
        aiMasterSettingsActivity.launchPermissionRequest(new String[]{str}, new PermissionResultCallback(function1));
    }

    /**
     * The callback is stored before settings are opened, because the answer can only come from the
     * launcher result that arrives later.
     */
    public static final void onSettingsRedirectConfirmed(AiMasterSettingsActivity aiMasterSettingsActivity, Function1<? super Boolean, Unit> function1, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(aiMasterSettingsActivity, "this$0");
        Intrinsics.checkNotNullParameter(function1, "$result");
        AiMasterSettingsActivity.setPendingPermissionCallback(aiMasterSettingsActivity, function1);
        NotificationPermissionHelper.INSTANCE.openSettings(aiMasterSettingsActivity, AiMasterSettingsActivity.notificationLauncherOf(aiMasterSettingsActivity));
    }

    public static final void onDialogNegativeClick(DialogInterface dialogInterface, int i) {
        // intentionally empty
    }

    public static final void onDialogCancelClick(DialogInterface dialogInterface, int i) {
        // intentionally empty
    }

    @Override
    public Unit invoke(Integer integer) {
        onRationaleChoice(integer);
        return Unit.INSTANCE;
    }
}
