/*
 * Base for fragments that show a single progress dialog and error dialogs on their host activity.
 * showLoading creates the dialog and stores it in the dialog field, and dismissDialog hides it;
 * the field keeps the reference afterwards, so both methods decide by isShowing rather than by
 * null.
 */
package unnamed;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

public abstract class BaseDialogFragment extends BaseFragment {
    public AlertDialog dialog;

    /**
     * Returns null when there is no dialog or it is not showing; otherwise dismisses it and
     * returns Unit.INSTANCE.
     */
    public final Unit dismissDialog() {
        // The Unit or null result lets callers tell whether a visible dialog was actually
        // dismissed.
        AlertDialog loadingDialog = this.dialog;
        if (loadingDialog == null) {
            return null;
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog = null;
        }
        if (loadingDialog == null) {
            return null;
        }
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Delegates to ErrorDialogHelper with the host activity, so callers only pass the code, text
     * and follow-up action.
     */
    public final void showMessage(int code, String msg, Runnable action) {
        ErrorDialogHelper.INSTANCE.showErrorDialog(getHostActivity(), code, msg, action);
    }

    /**
     * Returns early while a dialog is showing, so repeated calls never stack a second progress
     * dialog.
     */
    public final void showLoading(String msg) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog = null;
            }
            if (dialog != null) {
                return;
            }
        }
        FragmentActivity activity = getHostActivity();
        if (activity == null) {
            return;
        }
        // An empty message falls back to the string resource 2131887801.
        if (msg.length() <= 0) {
            msg = null;
        }
        if (msg == null) {
            msg = getString(2131887801);
        }
        this.dialog = DialogUtils.showProgressInContent(activity, msg);
    }
}
