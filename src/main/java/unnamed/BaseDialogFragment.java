package unnamed;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseDialogFragment extends BaseFragment {
    public LoadingDialog dialog;

    /**
     * Returns null when there is no dialog or it is not showing; otherwise dismisses it and
     * returns UnitResult.INSTANCE.
     */
    public final UnitResult dismissDialog() {
        LoadingDialog loadingDialog = this.dialog;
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
        return UnitResult.INSTANCE;
    }

    public final void showMessage(int code, String msg, DialogAction action) {
        ErrorDialogs.INSTANCE.show(getHostActivity(), code, msg, action);
    }

    public final void showLoading(String msg) {
        // Does nothing while a dialog is already showing or when there is no host activity.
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
        // An empty message falls back to the string resource.
        if (msg.length() <= 0) {
            msg = null;
        }
        if (msg == null) {
            msg = getStringResource(2131887801);
        }
        // Storing the dialog here lets dismissDialog close it.
        this.dialog = DialogUtils.showProgressInContent(activity, msg);
    }
}
