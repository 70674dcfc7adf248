/*
 * Keeps a content rectangle inside a view and clamps a transformation matrix so scale stays within
 * per-axis limits and translation keeps the scaled content within that rectangle plus configured
 * offsets. refresh copies the caller's matrix into workMatrix, clamps the copy through
 * limitTranslationAndScale, optionally invalidates the view, and writes the result back. The
 * clamped scaleX, scaleY and translateX are kept in fields that the zoom checks read afterwards.
 * setContentOffsets derives right and bottom from viewWidth and viewHeight, so those must be set
 * before it is called.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ContentMatrixHelper {
    public final Matrix workMatrix;
    public final RectF contentRect;
    public float viewWidth;
    public float viewHeight;
    public float minScaleY;
    public float maxScaleY;
    public float minScaleX;
    public float maxScaleX;
    public float scaleX;
    public float scaleY;
    public float translateX;
    public float translateOffsetX;
    public float translateOffsetY;
    public final Matrix spareMatrix;
    /**
     * Scratch buffer for Matrix.getValues, reused on every clamp to avoid allocating.
     */
    public final float[] matrixValues;

    public ContentMatrixHelper() {
        Matrix matrix = new Matrix();
        this.workMatrix = matrix;
        this.contentRect = new RectF();
        this.viewWidth = 0.0f;
        this.viewHeight = 0.0f;
        this.minScaleY = 1.0f;
        this.maxScaleY = Float.MAX_VALUE;
        this.minScaleX = 1.0f;
        this.maxScaleX = Float.MAX_VALUE;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.translateX = 0.0f;
        this.translateOffsetX = 0.0f;
        this.translateOffsetY = 0.0f;
        this.spareMatrix = new Matrix();
        this.matrixValues = new float[9];
    }

    public final boolean isZoomedOutX() {
        // True only when the scale is no larger than its minimum and that minimum is not above 1.
        // With min 1 and scale 1 it is true; with min 1.5 it is always false.
        return !(this.scaleX > this.minScaleX) && !(this.minScaleX > 1.0f);
    }

    public final boolean isZoomedOutY() {
        return !(this.scaleY > this.minScaleY) && !(this.minScaleY > 1.0f);
    }

    public final boolean isInBoundsLeft(float x) {
        return this.contentRect.left <= x + 1.0f;
    }

    public final boolean isInBoundsRight(float x) {
        // x is truncated toward zero to two decimals, then one pixel of slack is allowed. For
        // example, 200.567 becomes 200.56, so the check becomes right >= 199.56.
        return this.contentRect.right >= (((float) ((int) (x * 100.0f))) / 100.0f) - 1.0f;
    }

    public final boolean isInBoundsY(float y) {
        RectF contentRect = this.contentRect;
        return contentRect.top <= y && contentRect.bottom >= (((float) ((int) (y * 100.0f))) / 100.0f);
    }

    public final void limitTranslationAndScale(Matrix matrix, RectF contentRect) {
        float[] values = this.matrixValues;
        matrix.getValues(values);
        float transX = values[2];
        float currentScaleX = values[0];
        float transY = values[5];
        float currentScaleY = values[4];
        this.scaleX = Math.min(Math.max(this.minScaleX, currentScaleX), this.maxScaleX);
        this.scaleY = Math.min(Math.max(this.minScaleY, currentScaleY), this.maxScaleY);
        // A null rectangle counts as zero size, which leaves only the offsets to bound
        // translation.
        float fWidth = contentRect != null ? contentRect.width() : 0.0f;
        float fHeight = contentRect != null ? contentRect.height() : 0.0f;
        float negativeWidth = -fWidth;
        float offsetX = this.translateOffsetX;
        // Horizontal translation is clamped to the range from -(scaleX-1)*width - offsetX up to
        // offsetX. For example, width 100, scaleX 2 and offset 0 give the range -100 to 0, so a
        // transX of 30 becomes 0.
        float clampedTransX = Math.min(Math.max(transX, ((this.scaleX - 1.0f) * negativeWidth) - offsetX), offsetX);
        this.translateX = clampedTransX;
        float offsetY = this.translateOffsetY;
        // Vertical translation is clamped to the range from -offsetY up to (scaleY-1)*height +
        // offsetY. Height 100, scaleY 2 and offset 0 give the range 0 to 100.
        float clampedTransY = Math.max(Math.min(transY, ((this.scaleY - 1.0f) * fHeight) + offsetY), -offsetY);
        values[2] = clampedTransX;
        values[0] = this.scaleX;
        values[5] = clampedTransY;
        values[4] = this.scaleY;
        // The clamped scale and translation are written back into the same matrix; the skew and
        // perspective entries are left as they were read.
        matrix.setValues(values);
    }

    public final float getBottomOffset() {
        return this.viewHeight - this.contentRect.bottom;
    }

    public final void refresh(Matrix matrix, View view, boolean invalidate) {
        Matrix work = this.workMatrix;
        // The clamp runs on a copy, so the caller's matrix is replaced only once, with the
        // finished result.
        work.set(matrix);
        limitTranslationAndScale(work, this.contentRect);
        if (invalidate) {
            view.invalidate();
        }
        matrix.set(work);
    }

    public final void setContentOffsets(float left, float top, float rightOffset, float bottomOffset) {
        this.contentRect.set(left, top, this.viewWidth - rightOffset, this.viewHeight - bottomOffset);
    }
}
