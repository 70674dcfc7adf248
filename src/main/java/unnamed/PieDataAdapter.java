/*
 * Exposes exactly one PieData as data set index 0 of the chart data base class, and reads entries
 * and the summed values from it.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

public final class PieDataAdapter extends Composite {
    public PieDataAdapter(PieData pieData) {
        super(new PieData[]{pieData});
    }

    @Override
    public final ChartEntryProvider getDataSetByIndex(int i) {
        // Any index other than 0 yields null, since only one data set is held.
        if (i == 0) {
            return getPieData();
        }
        return null;
    }

    @Override
    public final Entry getEntryForHighlight(Highlight highlight) {
        return ((PieData) (dataSets.get(0))).d((int) highlight.a);
    }

    public final PieData getPieData() {
        return (PieData) dataSets.get(0);
    }

    /**
     * Loops over indices 0 to j.size() - 1 of the pie data and adds the c field of each entry,
     * cast to PieEntry. With no entries it returns 0; values 2.5 and 1.5 give 4.0.
     */
    public final float getYValueSum() {
        int c = 0;
        float f = 0;
        while (true) {
            int t = ((PieData) (dataSets.get(0))).j.size();
            if (c >= t) {
                return f;
            } else {
                f += ((PieEntry) ((PieData) (dataSets.get(0))).d(c)).c;
            }
            c++;
        }
    }
}
