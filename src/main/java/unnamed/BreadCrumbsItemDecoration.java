/*
 * Draws divider drawables between breadcrumb items in a RecyclerView and reserves room for them.
 * getItemOffsets gives each item a right offset made of an 8dp padding plus the divider's
 * intrinsic width. It uses the start paddings for adapter position 0 and the end paddings for
 * every other item. onDraw then paints the divider flush against the right edge of each item's
 * decorated bounds. Both methods read isRtl to choose between the two drawables. When the chosen
 * drawable is null, onDraw draws nothing and the offsets carry no divider width.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

public final class BreadCrumbsItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Used while isRtl is false; dividerDrawableRtl is used while it is true.
     */
    public Drawable dividerDrawable;
    public Drawable dividerDrawableRtl;
    public int endPaddingBottom;
    public int endPaddingEnd;
    public int endPaddingStart;
    public int endPaddingTop;
    public boolean isRtl = false;
    public int startPaddingBottom;
    public int startPaddingEnd;
    public int startPaddingStart;
    public int startPaddingTop;
    public final Rect tmpRect;

    public BreadCrumbsItemDecoration(BreadCrumbsView breadCrumbsView) {
        Rect rect = new Rect();
        this.tmpRect = rect;
        // Every padding is 8dp in pixels; at density 2.0 that is 16px.
        this.startPaddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, breadCrumbsView.getResources().getDisplayMetrics());
        this.startPaddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, breadCrumbsView.getResources().getDisplayMetrics());
        this.startPaddingStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, breadCrumbsView.getResources().getDisplayMetrics());
        this.startPaddingEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, breadCrumbsView.getResources().getDisplayMetrics());
        this.endPaddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, breadCrumbsView.getResources().getDisplayMetrics());
        this.endPaddingStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, breadCrumbsView.getResources().getDisplayMetrics());
        this.endPaddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, breadCrumbsView.getResources().getDisplayMetrics());
        this.endPaddingEnd = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, breadCrumbsView.getResources().getDisplayMetrics());
    }

    // Draws a vertically centred divider at the right edge of every child except the last.
    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Drawable drawable;
        if (this.isRtl) {
            drawable = this.dividerDrawableRtl;
        } else {
            drawable = this.dividerDrawable;
        }
        int childCount = recyclerView.getChildCount();
        if (childCount > 0 && drawable != null && childCount != 0) {
            int top;
            int bottom;
            // With clipToPadding the divider band covers only the padded area and drawing is
            // clipped to it; otherwise the band is the full view height from 0.
            if (recyclerView.getClipToPadding()) {
                top = recyclerView.getPaddingTop();
                bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                canvas.clipRect(recyclerView.getPaddingStart(), top, recyclerView.getWidth() - recyclerView.getPaddingEnd(), bottom);
            } else {
                bottom = recyclerView.getHeight();
                top = 0;
            }
            Drawable divider = this.isRtl ? this.dividerDrawableRtl : this.dividerDrawable;
            // Centres the divider vertically. For a 100px band with a 20px intrinsic height the
            // inset is 40, so the divider runs from top + 40 to bottom - 40.
            int verticalInset = (int) ((bottom - top - divider.getIntrinsicHeight()) / 2.0f);
            int dividerTop = top + verticalInset;
            int dividerBottom = bottom - verticalInset;
            // Stopping at childCount - 1 leaves the last visible child without a divider; when
            // there is no layout manager nothing is drawn.
            for (int i = 0; i < childCount - 1; i++) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    View childAt = recyclerView.getChildAt(i);
                    Rect rect = this.tmpRect;
                    // getDecoratedBoundsWithMargins fills the shared tmpRect, so no Rect is allocated per child while drawing.
                    layoutManager.getDecoratedBoundsWithMargins(childAt, rect);
                    // Adding the rounded translationX keeps the divider attached to a child that
                    // is animating sideways.
                    int right = Math.round(childAt.getTranslationX()) + rect.right;
                    // The divider ends at the child's right edge: a right edge of 300 with a 4px
                    // intrinsic width gives bounds from 296 to 300.
                    divider.setBounds(right - divider.getIntrinsicWidth(), dividerTop, right, dividerBottom);
                    divider.draw(canvas);
                }
            }
        }
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        Drawable drawable;
        if (this.isRtl) {
            drawable = this.dividerDrawableRtl;
        } else {
            drawable = this.dividerDrawable;
        }
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        // A view without a holder gets -1, so it takes the end paddings like any item that is not
        // first.
        int position = viewHolder != null ? viewHolder.getBindingAdapterPosition() : -1;
        int i;
        if (position == 0) {
            i = this.startPaddingStart;
        } else {
            i = this.endPaddingStart;
        }
        // Reserves the divider's width in the right offset: at density 2.0 with a 4px divider it
        // is 16 + 4 = 20. Last items get this space too.
        if (drawable != null) {
            i += drawable.getIntrinsicWidth();
        }
        if (position == 0) {
            // Rect.set takes left, top, right, bottom, so here the left offset comes from
            // startPaddingTop, the top from startPaddingBottom and the bottom from
            // startPaddingEnd. Every padding holds the same 8dp value, so each side gets the same
            // amount.
            rect.set(this.startPaddingTop, this.startPaddingBottom, i, this.startPaddingEnd);
        } else {
            rect.set(this.endPaddingTop, this.endPaddingBottom, i, this.endPaddingEnd);
        }
    }
}
