/*
 * Gesture listener whose behaviour depends on mode: mode 0 serves an AnimatedView target, passing
 * long presses to its long-click listener and refusing flings, and mode 1 consumes double taps.
 * Every other gesture and mode falls back to the default SimpleOnGestureListener behaviour.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class ClickGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int mode;
    public final Object target;

    public ClickGestureListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.mode) {
            case 1:
                NullChecks.checkParameter(motionEvent, "e");
                motionEvent.getX();
                motionEvent.getY();
                // Returning true reports the double tap as handled.
                return true;
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f10) {
        switch (this.mode) {
            case 0:
                // Returning false leaves the fling unhandled in mode 0.
                return false;
            default:
                return super.onFling(motionEvent, motionEvent2, f, f10);
        }
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                AnimatedView animatedView = (AnimatedView) this.target;
                View.OnLongClickListener onLongClickListener = animatedView.longClickListener;
                // When no long-click listener is set, a long press does nothing.
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(animatedView.view);
                    return;
                }
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }
}
