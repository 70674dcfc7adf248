/*
 * Keeps the offset matrix of a ContentMatrixHelper as a pure translation, rebuilt on every update.
 */
package unnamed;

import android.graphics.Matrix;

public final class MatrixTranslator extends AutoBlackBinding {
    public MatrixTranslator(ContentMatrixHelper contentMatrixHelper) {
        super(contentMatrixHelper);
    }


    @Override
    public final void updateOffsetMatrix() {
        ContentMatrixHelper helper = (ContentMatrixHelper) this.contentHelper;
        Matrix matrix = (Matrix) this.offsetMatrix;
        matrix.reset();
        // Resetting first stops translations from piling up. The y offset is viewHeight minus
        // getBottomOverflow(), so a height of 800 with an overflow of 50 gives 750.
        matrix.postTranslate(helper.contentRect.left, helper.viewHeight - helper.getBottomOverflow());
    }
}
