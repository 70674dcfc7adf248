/*
 * Runnable that captures a bottom app bar, its menu view, an offset and a flag. When run, it
 * passes them to the bar's B method and sets the returned float as the menu view's horizontal
 * translation.
 */
package unnamed;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuTranslationTask implements Runnable {
    public final BottomAppBar appBar;
    public final ActionMenuView menuView;
    public final int offset;
    public final boolean animate;

    public MenuTranslationTask(BottomAppBar appBar, ActionMenuView menuView, int offset, boolean animate) {
        this.appBar = appBar;
        this.menuView = menuView;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public final void run() {
        BottomAppBar appBar = this.appBar;
        ActionMenuView menuView = this.menuView;
        boolean animate = this.animate;
        int offset = this.offset;
        float translationX = appBar.B(menuView, offset, animate);
        // Set directly, replacing any earlier translationX on the menu view.
        menuView.setTranslationX(translationX);
    }
}
