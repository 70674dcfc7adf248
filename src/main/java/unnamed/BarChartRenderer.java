/*
 * Renders bar charts on a Canvas through the transformer and viewport passed to ObservableBase,
 * keeping the BarChart whose bar data the draw and buffer methods read. The constructor prepares a
 * translucent black highlight paint, drawValues draws nothing, and drawHighlighted and drawExtras
 * go past their guards only for a non-empty highlight array or when value drawing is allowed.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarChart;

public class BarChartRenderer extends ObservableBase {
    public final BarChart chart2;

    public BarChartRenderer(BarChart chart, ChartTransformer chartTransformer, ContentMatrixHelper viewPortHandler) {
        super(chartTransformer, viewPortHandler);
        new RectF();
        new RectF();

        chart2 = chart;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the highlight's edges.
        Paint paint = new Paint(1);
        highlightPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.rgb(0, 0, 0));
        // Alpha 120 of 255 makes the black highlight about 47% opaque, so the bar under it stays
        // visible.
        highlightPaint.setAlpha(120);

        new Paint(1).setStyle(Paint.Style.FILL);
        new Paint(1).setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void drawData(Canvas canvas) {
        chart2.getBarData();
        throw null;
    }

    @Override
    public final void drawValues(Canvas canvas) {
    }

    @Override
    public final void drawHighlighted(Canvas canvas, ChartHighlight[] highlights) {
        chart2.getBarData();
        if (highlights.length > 0) {
            int i = highlights[0].dataSetIndex;
            throw null;
        }
    }

    @Override
    public void drawExtras(Canvas canvas) {
        BarChart barChart = chart2;
        if (isDrawingValuesAllowed(barChart)) {
            barChart.getBarData();
            throw null;
        }
    }

    @Override
    public void initBuffers() {
        chart2.getBarData();
        throw null;
    }
}
