package unnamed;

import android.content.DialogInterface;

/**
 * Listener for a dialog button that only closes the dialog: the dialog dismisses itself after
 * any button click, so nothing more is done here. The kind number is kept as the callers pass it.
 */
public final class NoOpListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NoOpListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
