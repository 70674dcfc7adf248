package com.velveza.aimaster.utils.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import unnamed.DragCallback;
import unnamed.DragHelper;
import unnamed.DragStateCallback;

/**
 * Passes all touch handling to dragHelper so its content can be dragged.
 */
public class ViewPullLayout extends FrameLayout {
    public DragCallback dragCallback;
    public final DragHelper dragHelper;
    public final int minFlingVelocity;

    public ViewPullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        DragHelper helper = new DragHelper(getContext(), this, new DragStateCallback(2, this));
        // This factor scales the helper's touch slop; 1.0 keeps it unchanged.
        helper.touchSlop = (int) (1.0F * helper.touchSlop);
        dragHelper = helper;
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    @Override
    public final void computeScroll() {
        // Keeps requesting frames while the helper is still settling a released view.
        if (dragHelper.continueSettling())
            postInvalidateOnAnimation();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Action 1 is ACTION_UP, so a release is also reported as a click.
        if (event.getAction() == 1)
            super.performClick();
        // Consumes every event so the rest of the gesture keeps arriving here.
        return true;
    }

    public void setOnDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }
}
