/*
 * Turns touch positions on a bar chart into Highlight objects, using the left axis transformer
 * only. getHighlight passes the touch point to the transformer as (y, x) and gives the result's y,
 * plus the raw touch point, to the inherited getHighlightForX. getHighlightsAt collects the
 * entries at one x value, falling back to the nearest x when none match exactly, and converts each
 * entry back to pixels. Distance between points counts only their y difference.
 */
package unnamed;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.DataSet.Rounding;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

public final class CombinedBarHighlighter extends ChartHighlighterBase {
    @Override
    public final ArrayList getHighlightsAt(ChartEntryProvider chartEntryProvider, int dataSetIndex, float touchY) {
        // The argument named touchY is used as the x value to look up; an empty list is returned
        // when nothing is found.
        ArrayList highlights = new ArrayList();
        EntryDataSet dataSet = (EntryDataSet) chartEntryProvider;
        ArrayList entries = dataSet.getEntriesForXValue(touchY);
        if (entries.size() == 0) {
            // With no entry exactly at this x, the closest entry by x is found, passing NaN as the
            // y hint, and then every entry sharing that entry's x is taken instead.
            Entry entry = dataSet.getEntryForXValue(touchY, Float.NaN, Rounding.CLOSEST);
            if (entry != null) {
                entries = dataSet.getEntriesForXValue(entry.a());
            }
        }
        if (entries.size() == 0) {
            return highlights;
        }

        for (Object item : entries) {
            Entry entry = (Entry) item;
            BarLineChartBase chartBase = (BarLineChartBase) this.chart;
            // The transformer receives (b, a) in that order, and the result's x and y become the
            // highlight's drawing position.
            PixelPoint pixelsForValues = chartBase.m(AxisDependency.LEFT).m(entry.b(), entry.a());
            highlights.add(new Highlight(entry.a(), entry.b(), (float) pixelsForValues.x, (float) pixelsForValues.y, dataSetIndex, AxisDependency.LEFT));
        }
        return highlights;
    }

    @Override
    public final Highlight getHighlight(float x, float y) {
        BarLineChartBase chartBase = this.chart;
        ((BarDataProvider) chartBase).getBarData();
        PixelPoint pixelForValues = chartBase.m(AxisDependency.LEFT).n(y, x);
        // A found highlight is returned; otherwise there is none.
        Highlight highlight = (Highlight) getHighlightForX((float) pixelForValues.y, y, x);
        if (highlight != null) {
            return highlight;
        }
        return null;
    }

    @Override
    public final float getDistance(float x1, float y1, float x2, float y2) {
        // Only vertical distance counts; for example, (0, 5) and (100, 8) are 3 apart.
        return Math.abs(y1 - y2);
    }

    public CombinedBarHighlighter(BarLineChartBase chart) {
        super(chart);
    }
}
