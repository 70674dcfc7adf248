/*
 * Plugs a BubbleChart into the renderer hooks of ObservableBase, which receives the transformer
 * and matrix helper from the constructor; the draw hooks reach their data through the chart field.
 */
package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.BubbleChart;

public final class BubbleChartRenderer extends ObservableBase {

    /**
     * Left null by the constructor; drawData, drawHighlighted and drawExtras dereference it, so it
     * must be set before drawing.
     */
    public BubbleChart bubbleChart;

    @Override
    public final void drawData(Canvas canvas) {
        this.bubbleChart.getBubbleData();
        throw null;
    }

    @Override
    public final void drawValues(Canvas canvas) {
    }

    @Override
    public final void drawHighlighted(Canvas canvas, HighlightEntry[] highlights) {
        this.bubbleChart.getBubbleData();
        this.chart.getClass();
        if (highlights.length > 0) {
            int index = highlights[0].index;
            throw null;
        }
    }

    @Override
    public final void drawExtras(Canvas canvas) {
        this.bubbleChart.getBubbleData();
    }

    @Override
    public final void initBuffers() {
    }

    public BubbleChartRenderer(ChartTransformer transformer, ContentMatrixHelper matrixHelper) {
        super(transformer, matrixHelper);
    }
}
