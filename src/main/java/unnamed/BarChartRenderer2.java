/*
 * Bar chart renderer whose drawing and buffer setup read the chart's bar data. F decides whether
 * entries fit on screen by comparing the entry count with the maximum visible count scaled by the
 * viewport's vertical scale.
 */
package unnamed;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.BarChart;

public final class BarChartRenderer2 extends BarChartRenderer {


    @Override
    public final void D(Canvas canvas) {
        BarChartHost chart = this.mChart;
        // The bar data is read only when F reports that the entries fit under the zoom-scaled
        // limit.
        if (this.F(chart)) {
            chart.getBarData();
            throw null;
        }
    }


    @Override
    public final void initBuffers() {
        this.mChart.getBarData();
        throw null;
    }

    // True while fewer entries are shown than the visible limit scaled by the current zoom.
    @Override
    public final boolean F(ChartInterface chart) {
        // Example: 50 entries with a limit of 20 at scaleY 3 gives 50 < 60, so true; at scaleY 2
        // the limit is 40 and the result is false.
        return chart.getData().getEntryCount() < chart.getMaxVisibleCount() * ((ContentMatrixHelper)this.mViewPortHandler).scaleY;
    }


    public BarChartRenderer2(BarChart chart2, ChartTransformer transformer, ContentMatrixHelper viewPortHandler) {
        super(chart2, transformer, viewPortHandler);
    }

}
