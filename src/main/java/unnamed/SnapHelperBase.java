/*
 * Snaps a RecyclerView to an item. Attaching passes scrollListener to the view's j, installs this
 * object as the fling listener and snaps once. onFling asks the subclass for a target position and
 * scroller, and hands the scroller to the layout manager. snapToTarget moves the view by the
 * distance the subclass computes to its chosen snap view. The subclass supplies all four abstract
 * hooks, and recyclerView is the only shared state; it is null while detached.
 */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class SnapHelperBase extends OnFlingListener {
    public RecyclerView recyclerView;
    public final ScrollStateListener scrollListener = new ScrollStateListener(this);

    public void attachToRecyclerView(RecyclerView recyclerView2) {
        RecyclerView recyclerView3 = this.recyclerView;
        // Attaching the same view again does nothing. Otherwise the old view first loses
        // scrollListener from its g1 list and has its fling listener cleared.
        if (recyclerView3 != recyclerView2) {
            ScrollStateListener scrollStateListener = this.scrollListener;
            if (recyclerView3 != null) {
                ArrayList arrayList = recyclerView3.g1;
                if (arrayList != null) {
                    arrayList.remove(scrollStateListener);
                }
                this.recyclerView.setOnFlingListener(null);
            }
            this.recyclerView = recyclerView2;
            if (recyclerView2 != null) {
                // The new view is already stored in recyclerView when this throws, so after the
                // exception this object refers to the view it refused.
                if (recyclerView2.getOnFlingListener() != null) {
                    throw new IllegalStateException("An instance of OnFlingListener already set.");
                }
                this.recyclerView.j(scrollStateListener);
                this.recyclerView.setOnFlingListener(this);
                new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
                // Aligns the current position right away, before any fling happens.
                snapToTarget();
            }
        }
    }

    public abstract int[] calculateDistance(RecyclerView.LayoutManager layoutManager, View view);

    public abstract PositionScroller createScroller(RecyclerView.LayoutManager layoutManager);

    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    public abstract int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int i, int i2);

    @Override
    public boolean onFling(int i, int i2) {
        int findTargetSnapPosition;
        // There is no null check here, so onFling requires the helper to be attached.
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager == null || this.recyclerView.getAdapter() == null) {
            return false;
        }
        int minFlingVelocity = this.recyclerView.getMinFlingVelocity();
        // A fling is declined when both axes are at or below the minimum velocity; for example, a
        // minimum of 50 with velocities (30, -40) is declined. It is also declined when the layout
        // manager is not a PointProvider.
        if ((Math.abs(i2) <= minFlingVelocity && Math.abs(i) <= minFlingVelocity) || !(layoutManager instanceof PointProvider)) {
            return false;
        }
        PositionScroller createScroller = createScroller(layoutManager);
        // A target of -1 means no snap position, so the fling is not consumed and no scroll
        // starts.
        if (createScroller == null || (findTargetSnapPosition = findTargetSnapPosition(layoutManager, i, i2)) == -1) {
            return false;
        }
        createScroller.targetPosition = findTargetSnapPosition;
        // The target position is set on the scroller before it is handed to N0.
        layoutManager.N0(createScroller);
        return true;
    }

    public final void snapToTarget() {
        RecyclerView.LayoutManager layoutManager;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null && (layoutManager = recyclerView2.getLayoutManager()) != null) {
            View findSnapView = findSnapView(layoutManager);
            if (findSnapView != null) {
                int[] calculateDistance = calculateDistance(layoutManager, findSnapView);
                int i = calculateDistance[0];
                // k0 is called only when either axis is non-zero, so an already aligned view is
                // left alone.
                if (i != 0 || calculateDistance[1] != 0) {
                    this.recyclerView.k0(i, calculateDistance[1], false);
                }
            }
        }
    }
}
