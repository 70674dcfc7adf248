/*
 * Turns a permission-request result into a single code for the activity's permissionCallback. Mode
 * 0 reports 1 for a denial and 0 when every permission is granted. Any other mode ignores the
 * result. The callback is read from the activity at result time, so it can be set or replaced
 * after this object is created.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.velveza.library.PermissionHelperActivity;

import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback {

    public final int mode;
    public final PermissionHelperActivity activity;

    public PermissionResultCallback(PermissionHelperActivity permissionHelperActivity, int mode) {
        this.mode = mode;
        this.activity = permissionHelperActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.mode) {
        case 0: {
            Map<String, Boolean> grants = (Map<String, Boolean>)result;
            // Example: {camera: true, mic: false} invokes the callback with 1 and returns. An
            // empty map skips the loop and reports 0. When the callback is null, the loop just
            // continues and nothing is reported. A null map value throws at booleanValue.
            for (Map.Entry<String, Boolean> entry : grants.entrySet()) {
                if (!entry.getValue().booleanValue()) {
                    Function1 deniedCallback = this.activity.permissionCallback;
                    if (deniedCallback != null) {
                        deniedCallback.invoke(1);
                        return;
                    }
                }
            }
            Function1 grantedCallback = this.activity.permissionCallback;
            if (grantedCallback != null) {
                grantedCallback.invoke(0);
            }
            return;
        }
        default: {
            // the returned activity result is not used
            return;
        }
        }
    }
}
