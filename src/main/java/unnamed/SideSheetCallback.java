/*
 * View command that, when performed, passes its stored state to the behavior's w method and always
 * returns true to report that the command was handled.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetCallback implements ViewCommand {
    public final SideSheetBehavior behavior;
    public final int state;

    @Override
    public final boolean perform(View view) {
        int unused = SideSheetBehavior.u0;
        this.behavior.w(this.state);
        return true;
    }

    public SideSheetCallback(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }
}
