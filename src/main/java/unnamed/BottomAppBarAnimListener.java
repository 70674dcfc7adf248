/*
 * Clears the bottom app bar's V0 or W0 field when a watched animation ends, with mode choosing
 * which field; the start callback does nothing in any mode.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimListener extends AnimatorListenerAdapter {

    /**
     * Mode 0 clears V0 and mode 1 clears W0; any other mode only runs the adapter's default end
     * handling.
     */
    public final int mode;
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimListener(BottomAppBar bottomAppBar, int mode) {
        this.mode = mode;
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                bottomAppBar.V0 = null;
                break;
            case 1:
                bottomAppBar.W0 = null;
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }
}
