/*
 * Read-only accessors for a barcode's bounding rectangle, raw string value, two integer format
 * fields and corner points.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

public interface Barcode {
    Rect getBounds();

    String getRawValue();

    int getFormatId();

    int getFormat();

    Point[] getCornerPoints();
}
