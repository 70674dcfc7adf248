/*
 * A hierarchy listener on a CoordinatorLayout that forwards child add and remove events to the
 * layout's optional outer listener, held in q0. On removal, it first calls the layout's p with 2.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final CoordinatorLayout coordinator;

    public CoordinatorHierarchyListener(CoordinatorLayout coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        ViewGroup.OnHierarchyChangeListener listener = this.coordinator.q0;
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Runs before forwarding, so the layout reacts to the removal before any outer listener
        // sees it. The forward is skipped while q0 is null.
        this.coordinator.p(2);
        ViewGroup.OnHierarchyChangeListener listener = this.coordinator.q0;
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
