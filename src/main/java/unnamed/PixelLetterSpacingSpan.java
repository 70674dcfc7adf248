/*
 * PixelLetterSpacingSpan is a text span that applies a fixed letter spacing in pixels. It converts
 * that spacing into the paint's em-based letter spacing for both drawing and measuring.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class PixelLetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public PixelLetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        float textScaleX = textPaint.getTextScaleX() * textSize;
        // A zero text size or scale would divide by zero, so the paint is left untouched then.
        // Example: a spacing of 2 with size 20 and scale 1 gives 0.1.
        if (textScaleX != 0.0f) {
            // Letter spacing is given in em units, so the fixed spacing is divided by the scaled text size.
            textPaint.setLetterSpacing(this.letterSpacing / textScaleX);
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        // Measuring uses the same spacing as drawing, so measured widths match what is drawn.
        float textSize = textPaint.getTextSize();
        float textScaleX = textPaint.getTextScaleX() * textSize;
        if (textScaleX != 0.0f) {
            textPaint.setLetterSpacing(this.letterSpacing / textScaleX);
        }
    }
}
