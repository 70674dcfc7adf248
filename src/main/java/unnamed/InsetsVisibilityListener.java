/*
 * Keeps an AtomicBoolean in step with whether bit 8 is set in the controllable insets types
 * reported by a WindowInsetsController.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    /**
     * Shared with the code that registered the listener, which reads it from any thread.
     */
    public final AtomicBoolean visible;

    public InsetsVisibilityListener(AtomicBoolean atomicBoolean) {
        this.visible = atomicBoolean;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int controllableInsetsType) {
        // Overwrites the flag on each change, so it always holds the latest report.
        this.visible.set((controllableInsetsType & 8) != 0);
    }
}
