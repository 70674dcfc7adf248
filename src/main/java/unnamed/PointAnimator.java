/*
 * Contract for drawing one animated point at a given progress fraction, with its own duration and
 * interpolator.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public interface PointAnimator {
    void drawPoint(Canvas canvas, PointF point, float fraction, Paint paint);

    long getDuration();

    TimeInterpolator getInterpolator();
}
