/*
 * Computes evenly spaced label values for a chart axis and keeps the paints used to draw the axis,
 * its grid and its labels. adjustRange may replace the caller's min and max with the values the
 * chart reports at the content rectangle's bottom and top edges, then passes them to
 * calculateLabels. calculateLabels picks a rounded interval and writes entries, entryCount and
 * decimals into the shared ChartAxis.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

public abstract class AxisRenderer extends BaseRenderer {
    public final AutoBlackBinding chart;
    public Paint axisPaint;
    public final ChartAxis axis;
    public Paint fillPaint;
    public Paint gridPaint;
    public Paint labelPaint;

    public AxisRenderer(ContentMatrixHelper contentMatrixHelper, AutoBlackBinding autoBlackBinding, ChartAxis chartAxis) {
        super(contentMatrixHelper);
        this.chart = autoBlackBinding;
        this.axis = chartAxis;
        // Without a helper, none of the four Paint fields is created and all stay null.
        if (contentMatrixHelper != null) {
            this.fillPaint = new Paint(1);
            this.gridPaint = new Paint();
            this.gridPaint.setColor(-7829368);
            this.gridPaint.setStrokeWidth(1.0f);
            this.gridPaint.setStyle(Paint.Style.STROKE);
            this.gridPaint.setAlpha(90);
            this.axisPaint = new Paint();
            this.axisPaint.setColor(-16777216);
            this.axisPaint.setStrokeWidth(1.0f);
            this.axisPaint.setStyle(Paint.Style.STROKE);
            this.labelPaint = new Paint(1);
            this.labelPaint.setStyle(Paint.Style.STROKE);
        }
    }

    public void adjustRange(float min, float max) {
        ContentMatrixHelper contentMatrixHelper = (ContentMatrixHelper) this.viewport;
        // The caller's range is replaced only when a helper exists, its content is wider than 10
        // pixels and isHeightFitting is false; otherwise min and max pass through unchanged.
        if (contentMatrixHelper != null && contentMatrixHelper.contentRect.width() > 10.0f && !contentMatrixHelper.isHeightFitting()) {
            RectF rectF = contentMatrixHelper.contentRect;
            PixelPoint topPoint = this.chart.getPixelForValues(rectF.left, rectF.top);
            RectF rectF2 = contentMatrixHelper.contentRect;
            PixelPoint bottomPoint = this.chart.getPixelForValues(rectF2.left, rectF2.bottom);
            double topValue = topPoint.y;
            double bottomValue = bottomPoint.y;
            // Both points go back to the pool once their y values are copied, so neither may be
            // read after this.
            PixelPoint.recycle(topPoint);
            PixelPoint.recycle(bottomPoint);
            min = (float) bottomValue;
            max = (float) topValue;
        }
        calculateLabels(min, max);
    }

    public void calculateLabels(float min, float max) {
        double first;
        double last;
        double count;
        ChartAxis chartAxis = this.axis;
        int labelCount = chartAxis.labelCount;
        double range = Math.abs(max - min);
        // Zero labels, equal min and max, or an infinite range leave the axis with an empty array
        // and entryCount 0.
        if (labelCount == 0 || range <= 0.0d || Double.isInfinite(range)) {
            chartAxis.entries = new float[0];
            chartAxis.entryCount = 0;
            return;
        }
        double interval = ChartUtils.niceNumber(range / labelCount);
        double intervalMagnitude = ChartUtils.niceNumber(Math.pow(10.0d, (int) Math.log10(interval)));
        // If the interval is more than five times its rounded power of ten, it is widened to ten
        // times that magnitude.
        if (((int) (interval / intervalMagnitude)) > 5) {
            interval = Math.floor(intervalMagnitude * 10.0d);
        }
        if (interval == 0.0d) {
            first = 0.0d;
        } else {
            // Example: interval 20, min 5 and max 95 give first = ceil(0.25) * 20 = 20 and last
            // from floor(4.75) * 20 = 80; if roundNumber keeps 80, the loop counts 20, 40, 60 and
            // 80, so entryCount is 4.
            first = Math.ceil(min / interval) * interval;
        }
        if (interval == 0.0d) {
            last = 0.0d;
        } else {
            last = ChartUtils.roundNumber(Math.floor(max / interval) * interval);
        }
        if (interval != 0.0d) {
            count = 0.0d;
            for (double value = first; value <= last; value += interval) {
                count += 1.0d;
            }
        } else {
            count = 0.0d;
        }
        int entryCount = (int) count;
        chartAxis.entryCount = entryCount;
        // The array is replaced only when it is too small, so entries may be longer than
        // entryCount; readers must stop at entryCount.
        if (chartAxis.entries.length < entryCount) {
            chartAxis.entries = new float[entryCount];
        }
        for (int index = 0; index < entryCount; index++) {
            // turns a negative zero into a plain zero
            if (first == 0.0d) {
                first = 0.0d;
            }
            chartAxis.entries[index] = (float) first;
            first += interval;
        }
        // Example: interval 0.25 gives ceil(0.602) = 1 decimal, 0.05 gives 2, and any interval of
        // 1 or more gives 0.
        if (interval < 1.0d) {
            chartAxis.decimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            chartAxis.decimals = 0;
        }
    }
}
