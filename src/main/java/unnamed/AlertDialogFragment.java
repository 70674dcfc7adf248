/*
 * Fragment base that shows a dialog from DialogUtils.showProgressInContent in the shared dialog
 * field and dismisses it again. It also forwards an int code to GooglePlayErrorHelper with the
 * message that helper resolves for it and an optional supplier.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public class AlertDialogFragment extends BaseFragment {

    public AlertDialog dialog;

    public static void showMessageWithDefaults(
            AlertDialogFragment fragment,
            int message,
            Supplier default16Supplier,
            int allFieldsDefaulted
    ) {
        // When bit 4 of the mask is set, the supplier is replaced with null. For example, a mask
        // of 4 or 6 drops it and a mask of 2 keeps it.
        if ((allFieldsDefaulted & 4) != 0) {
            default16Supplier = null;
        }

        GooglePlayErrorHelper.INSTANCE.handleErrorDialog(
                fragment.getActivity(),
                message,
                GooglePlayErrorHelper.getErrorMessage(fragment.getActivity(), message),
                default16Supplier
        );
    }

    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing() && dialog != null) {
            dialog.dismiss();
        }
    }

    public final void showMessageDialog(String message) {
        FragmentActivity context = getActivity();
        if (context != null) {
            // A new dialog is built only when none exists or the old one is hidden, so calls made
            // while one is showing keep the old dialog and ignore the new message. With no
            // activity, nothing happens.
            if (dialog == null || !dialog.isShowing()) {
                dialog = DialogUtils.showProgressInContent(context, message);
            }
        }

    }
}
