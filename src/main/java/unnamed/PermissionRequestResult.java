package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns the grant code of one permission request (0 granted, else denied) into the status the
 * caller's callback gets: 0 granted, 1 denied (ask again later), 3 denied for good (asked before
 * and no rationale to show: only the system settings can change it).
 */
public final class PermissionRequestResult implements Function1<Object, Object> {
    public final Activity activity;
    public final String permission;
    public final Function1 callback;

    public PermissionRequestResult(Activity activity, String permission, Function1 callback) {
        this.activity = activity;
        this.permission = permission;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object arg) {
        int result = (Integer) arg;
        int denied = 1;
        PermissionPreferences.initializer.init(activity.getApplicationContext());
        // Granting and a denial with a rationale both record the permission as requested.
        if (result == 0) {
            PermissionPreferences.markRequested(permission);
            callback.invoke(0);
        } else if (activity.shouldShowRequestPermissionRationale(permission)) {
            PermissionPreferences.markRequested(permission);
            callback.invoke(denied);
        } else if (PermissionPreferences.wasRequested(permission)) {
            callback.invoke(3);
        } else {
            callback.invoke(denied);
        }
        return Unit.INSTANCE;
    }
}
