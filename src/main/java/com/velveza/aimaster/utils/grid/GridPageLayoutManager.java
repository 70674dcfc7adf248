/*
 * Lays out items in pages of pageSize cells, columnCount wide and rowCount high. Each page fills
 * the padded viewport, and pages follow one another horizontally when orientation is 1 and
 * vertically otherwise. scrollX and scrollY are the offsets into this content, clamped to 0
 * through maxScrollX or maxScrollY. Every layout or scroll scraps all children and lays out a
 * window of up to four pages around the current one. Each item's absolute rect is cached in
 * itemRects until the next full layout. pageSize, columnCount, rowCount and itemRects must be set
 * to nonzero or non-null values before the first layout.
 */
package com.velveza.aimaster.utils.grid;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.PageSmoothScroller;

public class GridPageLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public int cellHeight;
    public int cellWidth;
    public int columnCount;
    public int freeHeight;
    public int freeWidth;
    public SparseArray<Rect> itemRects;
    public int maxScrollX;
    public int maxScrollY;
    public int orientation;
    public int pageCount;
    public int pageSize;
    public RecyclerView recyclerView;
    public int rowCount;
    public int scrollX;
    public int scrollY;

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State recyclerState) {
        int oldScrollX = scrollX;
        int offsetX = oldScrollX + dx;
        if (offsetX > maxScrollX) {
            // The delta is clamped to what is left: with maxScrollX 2000, scrollX 1900 and dx 300,
            // only 100 is applied and returned, so RecyclerView sees the end was reached.
            dx = maxScrollX - oldScrollX;
        } else if (offsetX < 0) {
            dx = -oldScrollX;
        }
        // The offset is updated before filling, because layoutItem places children relative to
        // scrollX.
        scrollX = oldScrollX + dx;
        offsetChildrenHorizontal(-dx);
        fillVisibleItems(recycler, recyclerState, dx > 0);
        return dx;
    }

    @Override
    public final void scrollToPosition(int position) {
        scrollToPage(position / pageSize);
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int oldScrollY = scrollY;
        int offsetY = oldScrollY + dy;
        if (offsetY > maxScrollY) {
            dy = maxScrollY - oldScrollY;
        } else if (offsetY < 0) {
            dy = -oldScrollY;
        }
        scrollY = oldScrollY + dy;
        offsetChildrenVertical(-dy);
        fillVisibleItems(recycler, state, dy > 0);
        return dy;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        smoothScrollToPage(position / pageSize);
    }

    public final void layoutItem(RecyclerView.Recycler recycler, Rect visibleRect, int position) {
        int left;
        int top;
        // The view is fetched before the visibility test, so a position outside the visible rect
        // is fetched and then recycled at once.
        View child = recycler.getViewForPosition(position);
        int itemsPerPage = pageSize;
        Rect rect = itemRects.get(position);
        if (rect == null) {
            rect = new Rect();
            int pageIndex = position / itemsPerPage;
            int xOffset = 0;
            int yOffset = 0;
            if (canScrollHorizontally()) {
                xOffset = pageIndex * getPageWidth();
            } else {
                yOffset = pageIndex * getPageHeight();
            }
            // Example: pageSize 8, columnCount 4, cellWidth 250, page width 1000, horizontal
            // paging, position 13. That gives page 1, index 5 within the page, row 1, column 1,
            // and left = 1000 + 250 = 1250.
            int row = (position % itemsPerPage) / columnCount;
            int column = (position % itemsPerPage) - (columnCount * row);
            left = xOffset + (column * cellWidth);
            top = yOffset + (row * cellHeight);
            rect.left = left;
            rect.top = top;
            rect.right = left + cellWidth;
            rect.bottom = top + cellHeight;
            itemRects.put(position, rect);
        }
        if (!Rect.intersects(rect, visibleRect)) {
            removeAndRecycleView(child, recycler);
            return;
        }
        addView(child);
        // freeWidth and freeHeight are passed as the space already used, so the child is measured
        // against one cell: page width minus (page width minus cellWidth) leaves cellWidth.
        measureChildWithMargins(child, freeWidth, freeHeight);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Bounds come from the cached rect, shifted by the scroll offset and shrunk by margins and
        // decoration insets, whatever size the child measured.
        int childLeft = (rect.left - scrollX) + params.leftMargin;
        int childTop = (rect.top - scrollY) + params.topMargin;
        int childRight = (rect.right - scrollX) - params.rightMargin;
        int childBottom = (rect.bottom - scrollY) - params.bottomMargin;
        Rect decorInsets = new Rect(); calculateItemDecorationsForChild(child, decorInsets);
        child.layout(childLeft + decorInsets.left, childTop + decorInsets.top, childRight - decorInsets.right, childBottom - decorInsets.bottom);
    }

    // A page counts as reached once more than a tenth of it has been scrolled
    public final int getCurrentPage() {
        int width;
        int offset;
        if (canScrollHorizontally()) {
            width = getPageWidth();
            offset = scrollX;
            int page = 0;
            if (offset > 0 && width > 0) {
                // Example with a page width of 1000: a scroll of 1150 leaves a remainder of 150,
                // which is over 100, giving page 2; a scroll of 1050 gives page 1.
                page = (offset / width) + (offset % width > width / 10 ? 1 : 0);
            }
            return page;
        }
        width = getPageHeight();
        offset = scrollY;
        int page = 0;
        if (offset > 0 && width > 0) {
            page = (offset / width) + (offset % width > width / 10 ? 1 : 0);
        }
        return page;
    }

    public final int[] getScrollOffsetForPosition(int position) {
        int[] pageOffset = {0, 0};
        int pageIndex = position / pageSize;
        if (canScrollHorizontally()) {
            pageOffset[0] = pageIndex * getPageWidth();
        } else {
            pageOffset[1] = pageIndex * getPageHeight();
        }
        // Returns the distance from the current scroll to the start of the position's page. With a
        // page width of 1000 and scrollX 1500, a position on page 3 gives 1500 in x.
        return new int[]{pageOffset[0] - scrollX, pageOffset[1] - scrollY};
    }

    public final int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public final int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public final void fillVisibleItems(RecyclerView.Recycler recycler, RecyclerView.State recyclerState, boolean forward) {
        if (!recyclerState.isPreLayout()) {
            // The visible rect is the viewport grown by one cell on each side, clipped to the
            // content area.
            Rect rect = new Rect(scrollX - cellWidth, scrollY - cellHeight, scrollX + getPageWidth() + cellWidth, scrollY + getPageHeight() + cellHeight);
            rect.intersect(0, 0, maxScrollX + getPageWidth(), maxScrollY + getPageHeight());
            // Lay out two pages before and two pages after the current one
            int startPosition = (getCurrentPage() * pageSize) - (pageSize * 2);
            if (startPosition < 0) {
                startPosition = 0;
            }
            int endPosition = startPosition + (pageSize * 4);
            if (endPosition > getItemCount()) {
                endPosition = getItemCount();
            }
            // All children are scrapped first, so every pass rebuilds the whole window from the
            // recycler.
            detachAndScrapAttachedViews(recycler);
            // forward only sets the order in which items are laid out, lowest position first when
            // scrolling towards the end.
            if (forward) {
                while (startPosition < endPosition) {
                    layoutItem(recycler, rect, startPosition);
                    startPosition++;
                }
                return;
            }
            for (int position = endPosition - 1; position >= startPosition; position--) {
                layoutItem(recycler, rect, position);
            }
        }
    }

    public final void scrollToPage(int page) {
        // Out-of-range pages are ignored, and so is any call before the manager is attached to a
        // RecyclerView.
        if (page >= 0 && page < pageCount && recyclerView != null) {
            int dx = 0;
            int dy = 0;
            if (canScrollHorizontally()) {
                dx = (getPageWidth() * page) - scrollX;
            } else {
                dy = (getPageHeight() * page) - scrollY;
            }
            // Scrolling through the RecyclerView routes the move through scrollHorizontallyBy or
            // scrollVerticallyBy, so clamping and refilling apply.
            recyclerView.scrollBy(dx, dy);
        }
    }

    public final void smoothScrollToPage(int page) {
        if (page >= 0 && page < pageCount && recyclerView != null) {
            RecyclerView.SmoothScroller smoothScroller = new PageSmoothScroller(recyclerView);
            // The target is the first item of the page; computeScrollVectorForPosition gives the
            // scroller the direction towards it.
            smoothScroller.setTargetPosition(page * pageSize);
            startSmoothScroll(smoothScroller);
        }
    }

    @Override
    public final PointF computeScrollVectorForPosition(int position) {
        PointF pointF = new PointF();
        int[] scrollOffsetForPosition = getScrollOffsetForPosition(position);
        pointF.x = (float) scrollOffsetForPosition[0];
        pointF.y = (float) scrollOffsetForPosition[1];
        return pointF;
    }

    public final void scrollToChildPage(View view, View child) {
        smoothScrollToPage(getPosition(child) / pageSize);
    }

    @Override
    public final void onAttachedToWindow(RecyclerView view) {
        recyclerView = view;
    }

    @Override
    public final boolean canScrollHorizontally() {
        // Orientation 1 pages horizontally and 0 vertically; any other value lets neither axis
        // scroll, while layoutItem still stacks pages vertically.
        return orientation == 1;
    }

    @Override
    public final boolean canScrollVertically() {
        return orientation == 0;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State recyclerState) {
        int width;
        int height;
        int itemsPerPage = pageSize;
        // A pre-layout pass is skipped unless the adapter's structure changed.
        if (!recyclerState.isPreLayout() || recyclerState.didStructureChange()) {
            if (getItemCount() == 0) {
                removeAndRecycleAllViews(recycler);
                return;
            }
            // This is a ceiling division: 13 items with pageSize 8 gives 1 + 1 = 2 pages.
            pageCount = (getItemCount() / itemsPerPage) + (getItemCount() % itemsPerPage != 0 ? 1 : 0);
            if (canScrollHorizontally()) {
                // The max for the paging axis is every page but the last. The cross-axis max is
                // one page size, but that axis never scrolls.
                width = getPageWidth() * (pageCount - 1);
                height = getPageHeight();
                maxScrollX = width;
                maxScrollY = height;
                // When items are removed, the scroll is pulled back into range: scrollX 3000 with
                // a new max of 1000 becomes 1000.
                if (scrollX > maxScrollX) {
                    scrollX = maxScrollX;
                }
            } else {
                width = getPageWidth();
                height = getPageHeight() * (pageCount - 1);
                maxScrollX = width;
                maxScrollY = height;
                if (scrollY > maxScrollY) {
                    scrollY = maxScrollY;
                }
            }
            // Cell sizes and cached rects follow the current page size on every layout.
            cellWidth = getPageWidth() / columnCount;
            // Integer division can leave a few pixels unused: a page width of 1000 across 3
            // columns gives cells 333 pixels wide.
            cellHeight = getPageHeight() / rowCount;
            itemRects.clear();
            freeWidth = getPageWidth() - cellWidth;
            freeHeight = getPageHeight() - cellHeight;
            fillVisibleItems(recycler, recyclerState, true);
        }
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
