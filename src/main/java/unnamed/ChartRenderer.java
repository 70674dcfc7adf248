/*
 * Base for chart renderers. The constructor builds the shared fill, value-text and highlight
 * paints once, and subclasses do the data, extras, highlight and value drawing through the
 * abstract methods.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class ChartRenderer extends BaseRenderer {
    public final Paint fillPaint;
    public Paint highlightPaint;
    public final ChartTransformer chart;
    public final Paint valuePaint;

    public ChartRenderer(ChartTransformer chart, ContentMatrixHelper viewPortHandler) {
        super(viewPortHandler);
        this.chart = chart;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and the same flag is used for all three paints kept in
        // fields.
        fillPaint = new Paint(1);
        fillPaint.setStyle(Paint.Style.FILL);
        Paint paint = new Paint(4);
        valuePaint = new Paint(1);
        valuePaint.setColor(Color.rgb(63, 63, 63));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        // The size is given as 9 dp and converted to pixels for the device.
        valuePaint.setTextSize(ChartUtils.dpToPixels(9.0f));
        highlightPaint = new Paint(1);
        highlightPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is in pixels and is not scaled for screen density.
        highlightPaint.setStrokeWidth(2.0f);
        highlightPaint.setColor(Color.rgb(255, 187, 115));
    }

    /**
     * True when the entry count is below the max visible count scaled by the view port's X zoom.
     * With a max of 100 and scaleX 2, counts up to 199 pass.
     */
    public boolean isWithinMaxVisible(BarDataProvider animator) {
        return animator.getData().getEntryCount() < animator.getMaxVisibleCount() * ((ContentMatrixHelper) contentMatrixHelper).scaleX;
    }

    public abstract void drawData(Canvas c);

    public abstract void drawExtras(Canvas c);

    public abstract void drawHighlighted(Canvas c, Highlight[] indices);

    public abstract void drawValues(Canvas c);

    public abstract void initBuffers();
}
