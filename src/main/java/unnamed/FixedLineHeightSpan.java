/*
 * Forces each line it covers to a fixed pixel height by rescaling the font metrics in place.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float height) {
        this.lineHeight = height;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int lineNumber, int verticalAdditionalPixels, Paint.FontMetricsInt fm) {
        int fontHeight = fm.descent - fm.ascent;
        if (fontHeight <= 0) {
            return;
        }
        // Example: lineHeight 20.3 rounds up to 21; ascent -16 and descent 4 give height 20 and
        // ratio 1.05, so descent becomes ceil(4.2) = 5 and ascent 5 - 21 = -16.
        int desiredLineSize = (int) (float) Math.ceil(this.lineHeight);
        float ratio = ((float) desiredLineSize) * 1.0f / ((float) fontHeight);
        fm.descent = (int) Math.ceil(((double) fm.descent) * ((double) ratio));
        fm.ascent = fm.descent - desiredLineSize;
    }
}
