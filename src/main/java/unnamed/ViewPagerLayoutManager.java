/*
 * Layout manager for a ViewPager2 with three jobs. It sizes the extra layout space from the
 * pager's offscreen page limit. It reports each child's adapter position to accessibility along
 * the pager's orientation only. z0 always returns false.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerLayoutManager extends LinearLayoutManager {

    public final ViewPager2 viewPager;

    public ViewPagerLayoutManager(ViewPager2 viewPager2) {
        super(1);
        this.viewPager = viewPager2;
    }

    @Override
    public final void P0(RecyclerState rvState, int[] extraLayoutSpace) {
        ViewPager2 pager = viewPager;
        // A limit of -1 falls back to the superclass's extra space. Otherwise both entries of
        // extraLayoutSpace are set to the page size times the limit: 1080-pixel pages with limit 2
        // give 2160 in each.
        int limit = pager.getOffscreenPageLimit();
        boolean useDefault = limit == -1;
        if (useDefault) {
            super.P0(rvState, extraLayoutSpace);
            return;
        }

        int pageSize = pager.getPageSize() * limit;
        extraLayoutSpace[1] = pageSize;
        extraLayoutSpace[0] = pageSize;
    }

    @Override
    public final void f0(androidx.recyclerview.widget.l recycler, RecyclerState state, AccessibilityNodeInfoCompat info) {
        super.f0(recycler, state, info);
    }

    @Override
    public final void h0(androidx.recyclerview.widget.l recycler, RecyclerState rvState, View view, AccessibilityNodeInfoCompat info) {
        // The orientation is read from the ViewPager2 reached through viewPager.t0.g, not from the
        // viewPager field itself.
        ViewPager2 pager = (ViewPager2) this.viewPager.t0.g;
        int orientation = pager.getOrientation();
        int verticalIndex = 0;
        int horizontalIndex = 0;

        // Only the index for the pager's axis gets the view's position from P; the other stays 0.
        // For a horizontal pager, a child at position 3 reports vertical index 0 and horizontal
        // index 3, each with span 1.
        if (orientation == 1) {
            verticalIndex = androidx.recyclerview.widget.k.P(view);
        }
        if (pager.getOrientation() == 0) {
            horizontalIndex = androidx.recyclerview.widget.k.P(view);
        }

        info.setCollectionItemInfo(CollectionItemInfo.obtain(verticalIndex, 1, horizontalIndex, 1, false));
    }

    @Override
    public final boolean u0(androidx.recyclerview.widget.l recycler, RecyclerState state, int action, Bundle args) {
        return super.u0(recycler, state, action, args);
    }

    @Override
    public final boolean z0(RecyclerView list, View view, Rect rect, boolean immediate, boolean focusedChildVisible) {
        // Always returns false, ignoring every argument.
        return false;
    }
}
