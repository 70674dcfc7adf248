/*
 * Smooth scroller that adapts each step to its kind: kind 0 takes the scroll direction from a
 * carousel and zeroes the distance across its axis, kind 1 scrolls by the page offset a
 * GridPageLayoutManager reports, and kind 2 scrolls to a pager snap position with a capped, then
 * stretched, duration. Any kind other than 0, 1 or 2 keeps LinearSmoothScroller's behavior. target
 * is cast to the type a kind needs only when that kind's code runs, so a mismatched pair fails
 * with ClassCastException during scrolling.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.utils.grid.GridPageLayoutManager;
import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Scroller with three modes, chosen by kind. Kind 0 expects a CarouselLayoutManager target, kind 1
 * a RecyclerView target, and kind 2 a PagerSnapHelper target.
 */
public final class PageSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public final int kind;
    public final Object target;

    public PageSmoothScroller(Object o, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.target = o;
    }
    
    /**
     * Builds a kind 1 scroller, with the RecyclerView serving as both context source and target.
     */
    public PageSmoothScroller(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        this.kind = 1;
        this.target = recyclerView;
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        switch (kind) {
            case 0: {
                // Only kind 0 asks the carousel; every other kind uses the base lookup through the
                // attached layout manager.
                return ((CarouselLayoutManager) target).computeScrollVectorForPosition(targetPosition);
            }
            default: {
                return super.computeScrollVectorForPosition(targetPosition);
            }
        }
    }

    @Override
    public void onTargetFound(View targetView, RecyclerView.State recyclerState, RecyclerView.SmoothScroller.Action state) {
        switch (kind) {
            case 1: {
                int dx, dy;
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) target).getLayoutManager();
                // With any other layout manager the action is not updated, so no final alignment
                // scroll happens.
                if (layoutManager != null && layoutManager instanceof GridPageLayoutManager) {
                    GridPageLayoutManager pageLayoutManager = (GridPageLayoutManager) layoutManager;
                    RecyclerView.ViewHolder vh = ((RecyclerView) target).getChildViewHolder(targetView);
                    // A view without a view holder yields position -1, which is passed on to
                    // getScrollOffsetForPosition as is.
                    int position = vh != null ? vh.getBindingAdapterPosition() : -1;
                    int[] offset = pageLayoutManager.getScrollOffsetForPosition(position);
                    dx = offset[0];
                    dy = offset[1];

                    // Time is based on the longer axis: offset (300, -40) at 300 dpi gives 300 px
                    // at 75/300 = 0.25 ms/px, so 75 ms. A zero time leaves the action unset.
                    int myDuration = calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy)));
                    if (myDuration > 0) {
                        state.update(dx, dy, myDuration, mDecelerateInterpolator);
                    }
                }
                break;
            }
            case 2: {
                androidx.recyclerview.widget.PagerSnapHelper snapHelper = (androidx.recyclerview.widget.PagerSnapHelper) target;
                // Distance comes from the snap helper for the layout manager of the view's parent,
                // so targetView must sit directly in a RecyclerView.
                int[] offset = snapHelper.calculateDistanceToFinalSnap(((RecyclerView) targetView.getParent()).getLayoutManager(), targetView);
                int dx = offset[0];
                int dy = offset[1];
                final int time = calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy)));
                // Time is already capped at 100 ms, so the longest duration is ceil(100 / 0.3356)
                // = 298 ms; 200 px at 400 dpi gives 0.25 ms/px, 50 ms, then ceil(148.98) = 149 ms.
                final int duration = (int) Math.ceil(time / 0.3356);

                if (duration > 0) {
                    state.update(dx, dy, duration, mDecelerateInterpolator);
                }
                break;
            }
            default: {
                super.onTargetFound(targetView, recyclerState, state);
                break;
            }
        }
    }

    @Override
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        int i;
        switch (kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) target;
                // Returns a value only when isHorizontal() is true; the g override below uses the opposite
                // condition, so at most one of the two is ever non-zero.
                // The carousel's keylines and scroll offset are private to the library (its own
                // smoothScrollToPosition uses them), so kind 0 takes the standard distance.
                if (!carouselLayoutManager.isHorizontal()) {
                    i = 0;
                } else {
                    i = super.calculateDxToMakeVisible(view, snapPreference);
                }
                return i;

            default:
                return super.calculateDxToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        int i;
        switch (kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) target;
                if (carouselLayoutManager.isHorizontal()) {
                    i = 0;
                } else {
                    i = super.calculateDyToMakeVisible(view, snapPreference);
                }
                return i;

            default:
                return super.calculateDyToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (kind) {
            case 2: {
                // Milliseconds per pixel fall as density rises: at 160 dpi kind 2 gives 0.625
                // ms/px and kind 1 gives 0.46875 ms/px.
                return 100f / ((float) displayMetrics.densityDpi);
            }
            case 1: {
                return 75f / ((float) displayMetrics.densityDpi);
            }
            default: {
                return super.calculateSpeedPerPixel(displayMetrics);
            }
        }
    }

    @Override
    public int calculateTimeForScrolling(int dx) {
        int max;
        switch (kind) {
            case 2: {
                // Kind 2 caps every time this method returns at 100 ms, including the times the
                // base class computes through it for deceleration and interim targets.
                max = Math.min(100, super.calculateTimeForScrolling(dx));
                break;
            }
            default: {
                max = super.calculateTimeForScrolling(dx);
                break;
            }
        }
        return max;
    }
}
