/*
 * Matrix and size helpers for image geometry: building a rectangle-to-rectangle transform through
 * a normalized square, reading rotation and mirroring back out of a Matrix, checking and
 * normalizing rotation angles, and comparing aspect ratios with a one-unit tolerance.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public abstract class ImageTransforms {
    public static final RectF UNIT_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    /**
     * Maps rectF onto the square from -1 to 1, rotates by i degrees about that square's center,
     * mirrors horizontally when z is set, then maps the square onto rectF2; working in the
     * normalized square keeps rotation and mirroring centered, whatever the sizes of the
     * rectangles.
     */
    public static Matrix getRectTransform(RectF rectF, RectF rectF2, int i, boolean z) {
        Matrix matrix = new Matrix();
        Matrix.ScaleToFit scaleToFit = Matrix.ScaleToFit.FILL;
        RectF rectF3 = UNIT_RECT;
        matrix.setRectToRect(rectF, rectF3, scaleToFit);
        matrix.postRotate(i);
        if (z) {
            matrix.postScale(-1.0f, 1.0f);
        }
        Matrix matrix2 = new Matrix();
        matrix2.setRectToRect(rectF3, rectF2, scaleToFit);
        matrix.postConcat(matrix2);
        return matrix;
    }

    /**
     * Uses the scale-x and skew-y entries, which are the image of the x axis: a 90-degree rotation
     * has 0 and 1, so atan2 gives 90, while a -90 rotation comes back as 270 after
     * normalizeDegrees.
     */
    public static int getRotation(Matrix matrix) {
        float[] fArr = new float[9];
        matrix.getValues(fArr);
        float f = fArr[0];
        float f2 = fArr[3];
        return normalizeDegrees((int) Math.round(Math.atan2(f2, f) * 57.29577951308232d));
    }

    public static boolean isQuarterTurn(int i) {
        if (i != 90 && i != 270) {
            if (i == 0 || i == 180) {
                return false;
            }
            throw new IllegalArgumentException(ProcessUtils.concatIntString(i, "Invalid rotation degrees: "));
        }
        return true;
    }

    public static int normalizeDegrees(int i) {
        int i2 = i % 360;
        return i2 >= 0 ? i2 : i2 + 360;
    }

    /**
     * The ratio of size2 is widened by one unit each way, and so is the ratio of size unless z is
     * set; the two sizes count as compatible when the two ranges overlap.
     */
    public static boolean isAspectRatioCompatible(Size size, boolean z, Size size2) {
        float f;
        float f2;
        if (z) {
            f = (float) size.getWidth() / size.getHeight();
            f2 = f;
        } else {
            f = (size.getWidth() + 1.0f) / (size.getHeight() - 1.0f);
            f2 = (size.getWidth() - 1.0f) / (size.getHeight() + 1.0f);
        }
        float width = (size2.getWidth() + 1.0f) / (size2.getHeight() - 1.0f);
        return f >= (size2.getWidth() - 1.0f) / (size2.getHeight() + 1.0f) && width >= f2;
    }

    public static Size rotateSize(int i, Size size) {
        Preconditions7.checkArgument("Invalid rotation degrees: " + i, i % 90 == 0);
        if (isQuarterTurn(normalizeDegrees(i))) {
            return new Size(size.getHeight(), size.getWidth());
        }
        return size;
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static RectF toRectF(Size size) {
        RectF rectF;
        rectF = new RectF(0, 0, size.getWidth(), size.getHeight());
        return rectF;
    }

    /**
     * Maps (0,1) and (1,0) and takes the signed angle between the results: the identity gives -90
     * degrees, so false, while a horizontal mirror gives +90, so true.
     */
    public static boolean isFlipped(Matrix matrix) {
        float[] fArr = {0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(fArr);
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[2];
        float f4 = fArr[3];
        return ((float) Math.toDegrees(Math.atan2(((f * f4) - (f2 * f3)) / (Math.sqrt((f2 * f2) + (f * f)) * Math.sqrt((f4 * f4) + (f3 * f3))), ((f2 * f4) + (f * f3)) / (Math.sqrt((f2 * f2) + (f * f)) * Math.sqrt((f4 * f4) + (f3 * f3)))))) > 0.0f;
    }
}
