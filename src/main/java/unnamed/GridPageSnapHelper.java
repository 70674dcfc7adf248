/*
 * Snaps a paged grid RecyclerView to whole pages using GridPageLayoutManager's current page, page
 * size and page count. A fling faster than 800 on the scrolling axis targets the first position of
 * the next or previous page, clamped to existing pages, and a PageSmoothScroller scrolls there.
 * attachToRecyclerView must run first, because onFling and createScroller use the RecyclerView it
 * stores. Other layout managers get no snapping: no target, no snap view and a zero distance.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.utils.grid.GridPageLayoutManager;

/**
 * @描述 RecyclerView分页管理类
 */

public final class GridPageSnapHelper extends androidx.recyclerview.widget.SnapHelper {
    /**
     * Null until attachToRecyclerView; onFling dereferences it without a check.
     */
    public RecyclerView attachedRecyclerView;

    /**
     * Returns true only when a smooth scroll was started; false leaves the fling to RecyclerView's
     * default handling.
     */
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager layoutManager = attachedRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }

        RecyclerView.Adapter adapter = attachedRecyclerView.getAdapter();
        if (adapter == null) {
            return false;
        }

        // Fling velocities are pixels per second; a fling at or below 800 on both axes is never
        // consumed here.
        int minFlingVelocity = 800;
        if (Math.abs(velocityX) > minFlingVelocity || Math.abs(velocityY) > minFlingVelocity) {
            if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
                RecyclerView.SmoothScroller smoothScroller = createScroller(layoutManager);
                if (smoothScroller != null) {
                    int targetPos = findTargetSnapPosition(layoutManager, velocityX, velocityY);
                    // Even when one axis exceeds 800, the target is -1 if the axis the manager
                    // scrolls stays within ±800.
                    if (targetPos != -1) {
                        smoothScroller.setTargetPosition(targetPos);
                        layoutManager.startSmoothScroll(smoothScroller);
                        return true;
                    }
                }

            }
        }
        return false;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        attachedRecyclerView = recyclerView;

    }

    /**
     * Non-paged managers get {0, 0}, which asks for no snap movement.
     */
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int position = layoutManager.getPosition(targetView);
        int[] out = new int[2];
        if (layoutManager instanceof GridPageLayoutManager) {
            GridPageLayoutManager gridLayoutManager = (GridPageLayoutManager) layoutManager;
            return gridLayoutManager.getScrollOffsetForPosition(position);
        }
        return out;
    }

    @Override
    public RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new PageSmoothScroller(attachedRecyclerView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridPageLayoutManager) {
            GridPageLayoutManager gridPageLayoutManager = (GridPageLayoutManager) layoutManager;
            if (gridPageLayoutManager.getChildCount() > 0) {
                // Example: current page 2 with pageSize 8 looks for position 16; if that item has
                // no attached view, the first child is returned instead.
                int firstPosForCurrentIndex = gridPageLayoutManager.getCurrentPage() * gridPageLayoutManager.pageSize;
                View targetV = null;
                for (int i = 0; i < gridPageLayoutManager.getChildCount(); i++) {
                    targetV = gridPageLayoutManager.getChildAt(i);
                    if (targetV != null) {
                        int position = gridPageLayoutManager.getPosition(targetV);
                        if (position == firstPosForCurrentIndex) {
                            return targetV;
                        }
                    }
                }
                return gridPageLayoutManager.getChildAt(0);
            }
        }
        return null;
    }

    /**
     * Horizontal scrolling is checked before vertical. Example: on page 3 of 4 a forward fling
     * computes page 4, clamped to 3, and returns 3 × pageSize; a backward fling on page 0 stays at
     * position 0.
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (layoutManager instanceof GridPageLayoutManager) {
            GridPageLayoutManager gridLayoutManager = (GridPageLayoutManager) layoutManager;
            int pageSize = gridLayoutManager.pageSize;
            if (gridLayoutManager.canScrollHorizontally()) {
                // 根据速度确定是否发生了翻页，不需要考虑盒子移动位置和页面关系
                if (velocityX > 800) {
                    int pageIndex = gridLayoutManager.getCurrentPage() + 1;
                    if (pageIndex >= gridLayoutManager.pageCount)
                        pageIndex = gridLayoutManager.pageCount - 1;
                    return pageIndex * pageSize;
                } else if (velocityX < -800) {
                    int pageIndex = gridLayoutManager.getCurrentPage() - 1;
                    if (pageIndex < 0)
                        pageIndex = 0;
                    return pageIndex * pageSize;
                }
            } else if (gridLayoutManager.canScrollVertically()) {
                if (velocityY > 800) {
                    int pageIndex = gridLayoutManager.getCurrentPage() + 1;
                    if (pageIndex >= gridLayoutManager.pageCount)
                        pageIndex = gridLayoutManager.pageCount - 1;
                    return pageIndex * pageSize;
                } else if (velocityY < -800) {
                    int pageIndex = gridLayoutManager.getCurrentPage() - 1;
                    if (pageIndex < 0)
                        pageIndex = 0;
                    return pageIndex * pageSize;
                }
            }

        }
        return -1;
    }

}
