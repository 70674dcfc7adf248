/*
 * Handles a dialog button press by starting a NAS login-info merge through NasLoginMerger. The
 * mode given at construction, not the button pressed, picks the variant and its completion object;
 * the stored context, helper and callback are handed to that completion object.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final CallbackDispatcher2 callback;
    public final Context context;
    public final NasLoginMerger helper;
    public final int mode;

    public DialogClickListener(int mode, CallbackDispatcher2 callback, NasLoginMerger helper, Context context) {
        this.mode = mode;
        this.context = context;
        this.helper = helper;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 takes the first branch; every other mode value takes the default branch.
        switch (this.mode) {
            case 0: {
                Context context = this.context;
                NasLoginMerger helper = this.helper;
                CallbackDispatcher2 callback = this.callback;
                StreamBytes.getInstance();
                // Passes false and wraps the helper, context and callback in a MotionSpec;
                // mergeNasLoginInfo is static, so the helper reaches it only through that object.
                NasLoginMerger.mergeNasLoginInfo(context, false, new MotionSpec(helper, context, callback));
                return;
            }
            default: {
                Context context = this.context;
                NasLoginMerger helper = this.helper;
                CallbackDispatcher2 callback = this.callback;
                StreamBytes.getInstance();
                // Passes true and a MetricsRecord built with the same three values plus 6.
                NasLoginMerger.mergeNasLoginInfo(context, true, new MetricsRecord(context, helper, callback, 6));
                return;
            }
        }
    }
}
