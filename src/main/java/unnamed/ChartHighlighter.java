/*
 * Builds highlights for a pie or radar chart, chosen by mode. Mode 0 looks up the entry at the
 * given index in the pie chart's data and returns a Highlight on the left axis at the touch
 * coordinates. Any other mode clears the shared entries list, reads several radar chart values and
 * then throws ClassCastException.
 */
package unnamed;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

public final class ChartHighlighter extends TextIteratorBase {
    /**
     * 0 selects the pie path; every other value takes the radar path.
     */
    public final int mode;

    public ChartHighlighter(PieRadarChartBase piechart, int mode) {
        this.mode = mode;
        entries = new ArrayList<Highlight>();
        chart = piechart;
    }

    @Override
    public final Highlight createHighlight(float x, float y, int index) {
        switch (mode) {
            case 0:
                // Casts chart to PieChart, so mode 0 needs a pie chart; the entry's b() value
                // becomes the Highlight's second argument.
                Entry entry = ((PieChart) chart).getData().h().d(index);
                return new Highlight(index, entry.b(), x, y, 0, YAxis.AxisDependency.LEFT);
            default:
                ((ArrayList) entries).clear();
                RadarChart radarChart = (RadarChart) chart;
                radarChart.getAnimator().getClass();
                radarChart.getAnimator().getClass();
                radarChart.getSliceAngle();
                radarChart.getFactor();
                PooledPointF.obtain(0.0F, 0.0F);
                radarChart.getData().getClass();
                throw new ClassCastException();
        }
    }
}
