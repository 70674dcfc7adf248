/*
 * Converts between Android Rect and the app's bounds types, and wraps a new Paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

public abstract class GeometryKt {
    public static final PaintWrapper createPaint() {
        // 7 combines Paint's ANTI_ALIAS_FLAG, FILTER_BITMAP_FLAG and DITHER_FLAG.
        return new PaintWrapper(new Paint(7));
    }

    public static final Rect toRect(RectBounds r) {
        return new Rect(r.left, r.top, r.right, r.bottom);
    }

    public static final BoundsData toBounds(Rect r) {
        return new BoundsData(r.left, r.top, r.right, r.bottom);
    }
}
