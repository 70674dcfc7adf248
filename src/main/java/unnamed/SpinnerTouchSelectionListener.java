/*
 * Reports a spinner selection to onItemChosen only when it follows a touch, so selections made
 * without one are ignored. onTouch arms pendingSelection unless touchBlocker is enabled, and the
 * next selection callback disarms it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

public abstract class SpinnerTouchSelectionListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
    public boolean pendingSelection;
    public Toggleable touchBlocker;

    @Override
    public final void onItemSelected(AdapterView adapterView, View v, int position, long id) {
        if (this.pendingSelection) {
            // A negative position still clears the flag, without a callback.
            if (position >= 0) {
                this.onItemChosen(position);
            }

            this.pendingSelection = false;
        }
    }

    public abstract void onItemChosen(int i);

    @Override
    public final void onNothingSelected(AdapterView parent) {
        if (this.pendingSelection) {
            this.pendingSelection = false;
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Toggleable toggleable = this.touchBlocker;
        if ((toggleable != null) && toggleable.isEnabled()) {
            // Consuming the touch keeps the spinner from reacting and leaves the flag unarmed.
            return true;
        }

        this.pendingSelection = true;
        return false;
    }
}
