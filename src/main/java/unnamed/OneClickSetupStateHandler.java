/*
 * Handles results for the one-click setup screen in one of two ways, chosen by index. Index 0
 * takes a volume state: a data result refreshes the disk options, layout and summary, and a
 * failure goes to LoginErrorHandler2 along with a TaskDispatcher3. Any other index takes an
 * execution result. It first dismisses a pending dialog that is showing, then either opens
 * InitialProgressActivity and finishes this screen, or shows the failure. Both ways return Unit.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;

import com.velveza.aimaster.initial.InitialOneClickSetupActivity;
import com.velveza.aimaster.initial.InitialProgressActivity;

import kotlin.NoWhenBranchMatchedException;

public final class OneClickSetupStateHandler implements SingleArgFunction {
    public final int index;
    public final InitialOneClickSetupActivity activity;

    public OneClickSetupStateHandler(InitialOneClickSetupActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // unnamed.SingleArgFunction
    public final Object apply3(Object obj) {
        switch (this.index) {
            case 0:
                ApiResult volumeState = (ApiResult) obj;
                int i = InitialOneClickSetupActivity.DEFAULT_MODE;
                boolean isData = volumeState instanceof DataResult;
                Unit unit = Unit.INSTANCE;
                InitialOneClickSetupActivity initialOneClickSetupActivity = this.activity;
                if (isData) {
                    initialOneClickSetupActivity.updateDiskOptions();
                    initialOneClickSetupActivity.updateDiskLayout();
                    initialOneClickSetupActivity.updateSummary();
                } else {
                    // ApiResult is handled as if only DataResult and Failure exist, and any other
                    // subtype throws NoWhenBranchMatchedException.
                    if (!(volumeState instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure = (Failure) volumeState;
                    // The TaskDispatcher3 built with code 2 and this activity gives the error
                    // handler a way to call back into the activity.
                    LoginErrorHandler2.INSTANCE.handleError(initialOneClickSetupActivity, failure.code, failure.message, new TaskDispatcher3(2, initialOneClickSetupActivity));
                }
                return unit;
            default:
                ApiResult execState = (ApiResult) obj;
                // Dismisses only a dialog that is showing. The field is read again before dismiss,
                // so a null at either read skips the dismissal.
                Dialog dialog = this.activity.pendingDialog;
                if (dialog != null && dialog.isShowing()) {
                    ThemedDialog themedDialog = this.activity.pendingDialog;
                    if (themedDialog != null) {
                        themedDialog.dismiss();
                    }
                }
                InitialOneClickSetupActivity initialOneClickSetupActivity2 = this.activity;
                if (execState instanceof DataResult) {
                    // Starting the progress screen and then finishing this one keeps back
                    // navigation from returning to setup.
                    initialOneClickSetupActivity2.startActivity(new Intent(initialOneClickSetupActivity2, InitialProgressActivity.class));
                    initialOneClickSetupActivity2.finish();
                } else {
                    if (!(execState instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure2 = (Failure) execState;
                    // Unlike the volume branch, this only shows the error and hands over no
                    // callback.
                    LoginErrorHandler2.show(initialOneClickSetupActivity2, failure2.code, failure2.message);
                }
                return Unit.INSTANCE;
        }
    }
}
