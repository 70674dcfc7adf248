/*
 * Adds an elliptical arc to a path in the coordinate space of a given matrix. applyTo inverts that
 * matrix into the inherited matrix field and maps the path back into local space. It then adds the
 * arc bounded by the stored rectangle and maps the path forward again with the original matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcSegment extends MatrixTransform {
    public float startAngle;
    public float sweepAngle;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    /**
     * Scratch rectangle shared by every instance and overwritten on each applyTo call.
     */
    public static final RectF TEMP_RECT = new RectF();

    public ArcSegment(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyTo(Matrix matrix, Path path) {
        Matrix inverse = this.matrix;
        matrix.invert(inverse);
        path.transform(inverse);
        float left = this.left;
        float top = this.top;
        float right = this.right;
        float bottom = this.bottom;
        RectF rectF = TEMP_RECT;
        rectF.set(left, top, right, bottom);
        // Passing false lets arcTo join the arc to the path's current point with a line instead of
        // starting a new contour.
        path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
