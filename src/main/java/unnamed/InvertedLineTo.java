/*
 * Adds a line in the space before the given matrix. The path is mapped back by the inverse, the
 * line is added to lineX, lineY, and the path is mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class InvertedLineTo extends MatrixTransform {
    public float lineX;
    public float lineY;

    @Override
    public final void applyTo(Matrix matrix, Path path) {
        Matrix inverse = this.matrix;
        matrix.invert(inverse);
        path.transform(inverse);
        path.lineTo(this.lineX, this.lineY);
        path.transform(matrix);
    }
}
