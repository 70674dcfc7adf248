/*
 * Computes the transform from a view's local coordinates to its window's coordinates and writes it
 * as 16 floats in OpenGL's column-major 4x4 layout. Every call reuses the matrix and location
 * buffers, so calls on one instance must not overlap.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewTransformCalculator {

    public final Matrix matrix = new Matrix();
    public final int[] location = new int[2];

    /**
     * fillArray needs at least 16 elements; it first receives the 9 Matrix values and is then
     * rewritten in place.
     */
    public void computeTransform(View view, float[] fillArray) {

        matrix.reset();

        // This makes the matrix map view-local points to on-screen points.
        view.transformMatrixToGlobal(matrix);

        View rootView = view;
        ViewParent viewParent = view.getParent();
        // Climbs parents while they are Views and stops at the top View of the hierarchy.
        while (viewParent instanceof View) {
            rootView = (View) viewParent;
            viewParent = viewParent.getParent();
        }

        // shift from screen coordinates to window coordinates
        rootView.getLocationOnScreen(location);
        int rootViewX = location[0];
        int rootViewY = location[1];
        rootView.getLocationInWindow(location);
        // E.g. a root at (0, 100) on screen and (0, 0) in the window gives the offset (0, -100).
        int windowOffsetX = location[0] - rootViewX;
        int windowOffsetY = location[1] - rootViewY;

        matrix.postTranslate(windowOffsetX, windowOffsetY);

        matrix.getValues(fillArray);
        float kx = fillArray[Matrix.MSCALE_X];
        float ky = fillArray[Matrix.MSKEW_X];
        float px = fillArray[Matrix.MPERSP_0];
        float tx = fillArray[Matrix.MTRANS_X];
        float vx = fillArray[Matrix.MSKEW_Y];
        float py = fillArray[Matrix.MSCALE_Y];
        float vy = fillArray[Matrix.MPERSP_1];
        float ty = fillArray[Matrix.MTRANS_Y];
        float pz = fillArray[Matrix.MPERSP_2];

        // Skia matrix is 3x3, OpenGL matrix is 4x4, so we only need to set values in specific
        // spots
        fillArray[0] = kx;
        // E.g. a pure translation by (5, 7) leaves 1 at indices 0, 5, 10 and 15 and puts 5 and 7
        // at indices 12 and 13.
        fillArray[1] = vx;
        fillArray[2] = 0;
        fillArray[3] = px;
        fillArray[4] = ky;
        fillArray[5] = py;
        fillArray[6] = 0;
        fillArray[7] = vy;
        fillArray[8] = 0;
        fillArray[9] = 0;
        fillArray[10] = 1;
        fillArray[11] = 0;
        fillArray[12] = tx;
        fillArray[13] = ty;
        fillArray[14] = 0;
        fillArray[15] = pz;
    }
}
