package unnamed;

import android.content.DialogInterface;

/**
 * The cancel (negative) button of the app's confirm dialogs: closes the dialog and does nothing
 * else. kind tells which screen's dialog it serves; every kind closes the same way.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
