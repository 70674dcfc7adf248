/*
 * An animator listener that, when an animation ends without being cancelled, calls the
 * BottomAppBar's E with the menu view, alignment mode and animate flag captured at construction,
 * plus false.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
    /**
     * Android calls onAnimationEnd after a cancel as well, so this flag is what makes a cancelled
     * animation skip the call to E.
     */
    public boolean canceled;
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int alignmentMode;
    public final boolean animate;

    public BottomAppBarAnimationListener(BottomAppBar bar, ActionMenuView menuView, int alignmentMode, boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.alignmentMode = alignmentMode;
        this.animate = animate;
    }
    @Override
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.canceled) {
            BottomAppBar bar = this.bar;
            ActionMenuView menuView = this.menuView;
            int alignmentMode = this.alignmentMode;
            boolean animate = this.animate;
            bar.E(menuView, alignmentMode, animate, false);
        }
    }
}
