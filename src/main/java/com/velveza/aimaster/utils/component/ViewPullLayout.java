/*
 * Lets the user drag a child vertically in either direction and reports progress and release to an
 * optional DragCallback. A ViewDragHelper does the tracking: the layout hands it touch events, and
 * computeScroll drives its settle animation frame by frame. On release, a short pull settles the
 * child back to the origin. A long pull or fling leaves the child where it is and reports a
 * dismiss, so removing it is up to the callback.
 */
package com.velveza.aimaster.utils.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import unnamed.DragCallback;
import androidx.customview.widget.ViewDragHelper;

public class ViewPullLayout extends FrameLayout {
    public DragCallback dragCallback;
    public final ViewDragHelper dragHelper;
    public final int minFlingVelocity;

    public ViewPullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sensitivity 1.0 keeps the helper's touch slop unchanged.
        ViewDragHelper helper = ViewDragHelper.create(this, 1.0F, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Any child can be grabbed by any pointer.
                return true;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // top is returned unclamped, so the child can be pulled past either edge.
                return top;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Returning the current left locks out horizontal movement.
                return child.getLeft();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getHeight();
            }

            @Override
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
                if (dragCallback != null && getHeight() > 0) {
                    // Progress is the pulled distance over the height, capped at 1: with height
                    // 800, a top of -200 gives 0.25.
                    dragCallback.onDrag(Math.min(1f, Math.abs(top) / (float) getHeight()));
                }
            }

            /** A pull past a quarter of the height, or a fling, closes; anything less settles back. */
            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // getHeight() / 4 uses integer division: a height of 800 gives 200, so 201 pixels
                // is the shortest pull that dismisses without a fling.
                boolean dismiss = Math.abs(child.getTop()) > getHeight() / 4 || Math.abs(yvel) > minFlingVelocity;
                // settleCapturedViewAt only starts the animation; computeScroll carries it on
                // until it finishes.
                if (!dismiss && dragHelper.settleCapturedViewAt(0, 0)) {
                    postInvalidateOnAnimation();
                }
                if (dragCallback != null) {
                    dragCallback.onRelease(dismiss);
                }
            }
        });
        dragHelper = helper;
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    @Override
    public final void computeScroll() {
        if (dragHelper.continueSettling(true))
            postInvalidateOnAnimation();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // Any exception from the helper is swallowed, and the event is left to the child.
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // A release is also reported as a click.
        if (event.getAction() == MotionEvent.ACTION_UP)
            super.performClick();
        // Every event is consumed, so the helper receives the rest of the gesture.
        return true;
    }

    public void setOnDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }
}
