/*
 * Reads and changes system bar settings through a platform insets controller: light status bars
 * are reported when bit 8 of getSystemBarsAppearance is set, and setSwipeBehavior delegates to
 * InsetsControllerApi.update.
 */
package unnamed;

import android.view.Window;

public final class SystemBarsAppearanceController extends InsetsControllerCompat {
    @Override
    public final boolean isAppearanceLightStatusBars() {
        return (this.insetsController.getSystemBarsAppearance() & 8) != 0;
    }

    @Override
    public final void setSwipeBehavior() {
        InsetsControllerApi.update(this.insetsController);
    }

    public SystemBarsAppearanceController(Window window, MultiTypeDelegate delegate) {
        super(window, delegate);
    }
}
