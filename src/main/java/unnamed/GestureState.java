/*
 * Per-gesture state (target view, last point and animator), plus a zero point and two buffers that
 * are static and shared by every instance.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public final class GestureState {

    public static final PointF ZERO = new PointF(0F, 0F);

    public static final PointBuffer pointBuffer = new PointBuffer();

    public static final ValueBuffer valueBuffer = new ValueBuffer();

    public View targetView;

    public PointF lastPoint;

    public PointAnimator tracker;
}
