package unnamed;

import android.graphics.Matrix;

/**
 * Abstract base with no fields; it does nothing beyond creating matrices.
 */
public abstract class MatrixUtilBase {
    // The matrices are created and discarded.
    static {
        new Matrix();
    }

    public MatrixUtilBase() {
        new Matrix();
    }
}
