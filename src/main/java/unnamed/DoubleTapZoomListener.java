/*
 * Handles taps on a zoomable image owned by an AnimatedView. A double tap cycles the scale from
 * below medium to medium, from below maximum to maximum, and otherwise back to minimum, always
 * zooming around the tap point with the animate flag set. A confirmed single tap first fires the
 * view's click listener, then reports whether the tap landed inside the drawable's displayed
 * rectangle.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class DoubleTapZoomListener implements GestureDetector.OnDoubleTapListener {
    public final AnimatedView attacher;

    public DoubleTapZoomListener(AnimatedView animatedView) {
        this.attacher = animatedView;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent event) {
        AnimatedView attacher = this.attacher;
        try {
            float scale = attacher.getScale();
            float x = event.getX();
            float y = event.getY();
            float mediumScale = attacher.mediumScale;
            // Example with minimum 1, medium 1.75 and maximum 3: scale 1 goes to 1.75, 1.75 goes
            // to 3, and 3 goes back to 1.
            if (scale < mediumScale) {
                attacher.setScale(mediumScale, x, y, true);
            } else {
                if (scale >= mediumScale) {
                    float maximumScale = attacher.maximumScale;
                    if (scale < maximumScale) {
                        attacher.setScale(maximumScale, x, y, true);
                        return true;
                    }
                }
                // Reached when the scale is already at or above maximum, which wraps the cycle
                // back to minimum.
                attacher.setScale(attacher.minimumScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        // The exception is swallowed, so a failed rescale still reports the double tap as handled.
        return true;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTapEvent(MotionEvent event) {
        // Returning false leaves the events inside the double-tap gesture unconsumed.
        return false;
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        AnimatedView attacher = this.attacher;
        ImageView imageView = attacher.imageView;
        View.OnClickListener onClickListener = attacher.onClickListener;
        if (onClickListener != null) {
            // The click listener fires before the hit test, so it runs even for taps outside the
            // image.
            onClickListener.onClick(imageView);
        }
        // The bounds check runs before the draw matrix is read, so the mapped rectangle uses the
        // matrix as it stands after that check.
        attacher.checkMatrixBounds();
        Matrix drawMatrix = attacher.getDrawMatrix();
        RectF rect = attacher.displayRect;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            // The shared displayRect is overwritten in place with the drawable's intrinsic size
            // and then mapped into view coordinates.
            rect.set(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
        } else {
            rect = null;
        }
        float x = event.getX();
        float y = event.getY();
        // Without a drawable, or when the tap lies outside the mapped rectangle, the tap is not
        // consumed.
        if (rect == null || !rect.contains(x, y)) {
            return false;
        }
        rect.width();
        rect.height();
        return true;
    }
}
