/*
 * A ReplacementSpan that draws nothing and only shapes line metrics. getSize must run before
 * getFontMetrics or getLaidOutHeight are used, because it captures the paint's font metrics and
 * sets the laidOut flag that they depend on.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {
    public Paint.FontMetricsInt fontMetrics;
    public int width;
    public int height;
    public boolean laidOut;

    @Override
    public void draw(
        Canvas canvas,
        CharSequence text,
        int start,
        int end,
        float x,
        int top,
        int y,
        int bottom,
        Paint paint) {

    }

    public PlaceholderSpan() {
        super();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // laidOut is set first, so the laidOut checks later in getSize and in getLaidOutHeight
        // pass once measurement has started.
        this.laidOut = true;
        paint.getTextSize();

        this.fontMetrics = paint.getFontMetricsInt();
        // Font metrics whose descent is not below the ascent are reported as invalid; for example
        // ascent -20 with descent 5 is accepted.
        if (this.getFontMetrics().descent <= this.getFontMetrics().ascent) {
            Preconditions6.reportInvalid("Invalid fontMetrics: line height can not be negative.");
        }

        // Both sizes are the ceiling of 0, so the span reports a width of 0 and the height used
        // below is 0.
        this.width = (int) Math.ceil(0.0f);
        this.height = (int) Math.ceil(0.0f);
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = this.getFontMetrics().ascent;
            fontMetricsInt.descent = this.getFontMetrics().descent;
            fontMetricsInt.leading = this.getFontMetrics().leading;
            // Make the line tall enough to hold the placeholder
            if (fontMetricsInt.ascent > -this.getLaidOutHeight()) {
                fontMetricsInt.ascent = -this.getLaidOutHeight();
            }

            fontMetricsInt.top = Math.min(this.getFontMetrics().top, fontMetricsInt.ascent);
            fontMetricsInt.bottom = Math.max(this.getFontMetrics().bottom, fontMetricsInt.descent);
        }

        if (!this.laidOut) {
            Preconditions6.reportNotLaidOut("PlaceholderSpan is not laid out yet.");
        }

        return this.width;
    }

    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetrics = this.fontMetrics;
        if (fontMetrics != null) {
            return fontMetrics;
        } else {
            NullChecks.throwUninitialized("fontMetrics");
            throw null;
        }
    }

    public final int getLaidOutHeight() {
        if (!this.laidOut) {
            Preconditions6.reportNotLaidOut("PlaceholderSpan is not laid out yet.");
        }

        return this.height;
    }
}
