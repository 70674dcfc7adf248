/*
 * Base renderer that paints a drawable over the chart's content rectangle, clipped to a path
 * supplied by the caller, and leaves the canvas state as it found it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

public abstract class ClippedShapeRenderer extends BaseShapeRenderer {
    public ClippedShapeRenderer(ChartAnimator3 chartAnimator3, ContentMatrixHelper bbox) {
        super(chartAnimator3, bbox);
    }

    public final void drawClipped(Canvas c, Path clipPath, Drawable drawable) {
        DisplayMetrics metrics = ChartUtils.displayMetrics;
        // Saving before the clip and calling restoreToCount afterwards removes the clip again, so
        // later drawing on the same canvas is not confined to clipPath.
        int saveId = c.save();
        c.clipPath(clipPath);
        RectF rectF5 = ((ContentMatrixHelper) matrixHelper).contentRect;
        // The float edges are cast to int, which truncates toward zero: a left edge of 10.7
        // becomes 10.
        drawable.setBounds((int) rectF5.left, (int) rectF5.top, (int) rectF5.right, (int) rectF5.bottom);
        drawable.draw(c);
        c.restoreToCount(saveId);
    }
}
