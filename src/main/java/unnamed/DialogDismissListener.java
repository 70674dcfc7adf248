package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BaseDialogFragment dialogFragment;

    public DialogDismissListener(BaseDialogFragment fragment) {
        this.dialogFragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseDialogFragment fragment = this.dialogFragment;
        Dialog dialog = fragment.dialog;
        // A dismiss that arrives while the fragment has no dialog is dropped rather than
        // forwarded.
        if (dialog != null) {
            fragment.onDismiss(dialog);
        }
    }
}
