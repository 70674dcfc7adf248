/*
 * Hide callback for the floating action button. It sets the button's horizontal translation to the
 * value BottomAppBar.C returns for the stored mode, then passes a new BottomAppBarTransition and
 * true to the button's i method. The mode is fixed at construction, so each listener always uses
 * the same value.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationListener extends CollectionHelper {
    public final BottomAppBar bottomAppBar;
    public final int mode;

    public FabTranslationListener(BottomAppBar bottomAppBar, int i) {
        this.bottomAppBar = bottomAppBar;
        this.mode = i;
    }

    @Override
    public final void onHide(FloatingActionButton floatingActionButton) {
        BottomAppBar bottomAppBar = this.bottomAppBar;

        int i = BottomAppBar.f1;
        floatingActionButton.setTranslationX(bottomAppBar.C(this.mode));

        BottomAppBarTransition bottomAppBarTransition = new BottomAppBarTransition();
        floatingActionButton.i(bottomAppBarTransition, true);
    }
}
