package unnamed;

import android.graphics.PointF;

/**
 * Supplies a PointF for an integer index.
 */
public interface PointProvider {
    /**
     * Return point
     *
     * @return PointF
     */
    PointF pointAt(int index);
}
