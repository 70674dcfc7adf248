/*
 * Chart renderer for a ScatterChart held in the public mChart field, which the constructor leaves
 * unset. mChart must be assigned before any draw method runs. The animator and viewport helper go
 * to BaseRenderer.
 */
package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.ScatterChart;

public final class ScatterChartRenderer extends BaseRenderer {
    public ScatterChart mChart;

    public ScatterChartRenderer(ChartTransformer chartAnimator, ContentMatrixHelper viewPortHandler) {
        super(chartAnimator, viewPortHandler);
    }

    @Override
    public final void drawData(Canvas c) {
        this.mChart.getScatterData();
        throw null;
    }

    /**
     * Draws nothing for values.
     */
    @Override
    public final void drawValues(Canvas canvas) {
    }

    @Override
    public final void drawHighlighted(Canvas canvas, Highlight[] highlightArr) {
        this.mChart.getScatterData();
        // Only the first highlight's f field is read, and only when the array is not empty.
        if (highlightArr.length > 0) {
            int index = highlightArr[0].f;
            throw null;
        }
    }

    @Override
    public final void drawExtras(Canvas canvas) {
        IChartAccessors chart = this.mChart;
        // Extras are handled only when isReady accepts the chart.
        if (isReady(chart)) {
            chart.getScatterData();
            throw null;
        }
    }

    @Override
    public final void initBuffers() {
    }
}
