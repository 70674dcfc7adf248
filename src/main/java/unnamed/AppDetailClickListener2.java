/*
 * Dialog button handler that passes a click to the AppDetailActivity held in the holder's state
 * field. It calls performAppAction with a null first argument, and kind chooses the boolean flag.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aimaster.adm.appcentral.AppDetailActivity;

public final class AppDetailClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final CameraZoomHolder holder;

    public AppDetailClickListener2(CameraZoomHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        CameraZoomHolder holder = this.holder;
        // Kind 0 passes false; every other kind passes true. The pressed button index in which is
        // not read.
        switch (kind) {
            case 0:
            {
                // The holder's state must be an AppDetailActivity, or this cast throws
                // ClassCastException.
                AppDetailActivity activity = (( AppDetailActivity ) holder.state);
                activity.performAppAction(null, false);
                break;
            }
            default:
            {
                AppDetailActivity activity = (( AppDetailActivity ) holder.state);
                activity.performAppAction(null, true);
                break;
            }
        }
    }
}
