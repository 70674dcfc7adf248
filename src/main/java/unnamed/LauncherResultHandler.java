/*
 * Callback for activity results on the launcher screen. Mode 0 starts the activity's services, and
 * any other mode opens the login screen. The result is cast and null-checked but its contents are
 * never read, so a cancelled result triggers the same action.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velveza.aimaster.LauncherActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LauncherResultHandler implements ActivityResultCallback {
    public final LauncherActivity activity;
    public final int mode;

    public LauncherResultHandler(LauncherActivity launcherActivity, int mode) {
        this.mode = mode;
        this.activity = launcherActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        switch (this.mode) {
            case 0:
                ActivityResult activityResult = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(activityResult, "it");
                this.activity.initServices();
                return;
            default:
                ActivityResult activityResult2 = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(activityResult2, "it");
                this.activity.openLogin();
                return;
        }
    }
}
