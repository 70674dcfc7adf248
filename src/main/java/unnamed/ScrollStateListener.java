/*
 * Snaps a RecyclerView once scrolling settles, and only after real movement: onScrolled marks any
 * nonzero dx or dy, and the idle state consumes that mark before calling snapToTarget.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends ScrollObserver {

    public final SnapHelperBase listener;
    public boolean scrolling;

    public ScrollStateListener(SnapHelperBase snapHelper)
    {
        this.listener = snapHelper;
        this.scrolling = false;
    }

    // Snaps once the list comes to rest after it actually moved
    @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // State 0 is SCROLL_STATE_IDLE; clearing the flag first means a repeated idle event
        // without movement does not snap again.
        if (newState == 0 && this.scrolling) {
            this.scrolling = false;
            this.listener.snapToTarget();
            return;
        }
    }

    @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx != 0 || dy != 0) {
            this.scrolling = true;
        }
    }
}
