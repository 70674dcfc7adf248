/*
 * Holds a list of chart data sets and tracks the lowest and highest x and y values across them,
 * plus separate y bounds for the left and right axes. The constructor stores the providers and
 * runs calcMinMax once, so any later change to the sets needs another calcMinMax call before the
 * bounds are read. Most methods cast each provider to EntryDataSet, so any other provider type
 * throws ClassCastException there.
 */
package unnamed;

import com.github.mikephil.charting.components.YAxis$AxisDependency;
import com.github.mikephil.charting.data.DataSet$Rounding;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class Composite {
    public final ArrayList dataSets;
    /**
     * Each bound starts at the opposite extreme: maxima at -Float.MAX_VALUE and minima at
     * Float.MAX_VALUE. The first compared value then replaces it, and a bound still at its start
     * value means no data set supplied one.
     */
    public float yMax = -3.4028235E38f;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -3.4028235E38f;
    public float xMin = Float.MAX_VALUE;
    public float leftYMax = -3.4028235E38f;
    public float leftYMin = Float.MAX_VALUE;
    public float rightYMax = -3.4028235E38f;
    public float rightYMin = Float.MAX_VALUE;

    /**
     * Copies the providers into a fresh list in argument order, then computes the bounds. With no
     * providers the list is empty and every bound keeps its start value.
     */
    public Composite(ChartEntryProvider... chartEntryProviderArr) {
        ArrayList arrayList = new ArrayList();
        for (ChartEntryProvider chartEntryProvider : chartEntryProviderArr) {
            arrayList.add(chartEntryProvider);
        }
        this.dataSets = arrayList;
        calcMinMax();
    }

    // Recomputes the overall and per-axis bounds from all data sets.
    public final void calcMinMax() {
        if (this.dataSets == null) {
            return;
        }
        this.yMax = -3.4028235E38f;
        this.yMin = Float.MAX_VALUE;
        this.xMax = -3.4028235E38f;
        this.xMin = Float.MAX_VALUE;
        // Example: sets with y ranges [-2, 5] and [1, 9] and x ranges [0, 10] and [3, 12] give
        // yMin -2, yMax 9, xMin 0 and xMax 12.
        for (Object object : this.dataSets) {
            EntryDataSet entryDataSet = (EntryDataSet) ((ChartEntryProvider) object);
            float f = this.yMax;
            float f2 = entryDataSet.yMax;
            if (f < f2) {
                this.yMax = f2;
            }
            float f3 = this.yMin;
            float f4 = entryDataSet.yMin;
            if (f3 > f4) {
                this.yMin = f4;
            }
            float f5 = this.xMax;
            float f6 = entryDataSet.xMax;
            if (f5 < f6) {
                this.xMax = f6;
            }
            float f7 = this.xMin;
            float f8 = entryDataSet.xMin;
            if (f7 > f8) {
                this.xMin = f8;
            }
            if (this.leftYMax < f2) {
                this.leftYMax = f2;
            }
            if (this.leftYMin > f4) {
                this.leftYMin = f4;
            }
        }
        this.leftYMax = -3.4028235E38f;
        this.leftYMin = Float.MAX_VALUE;
        this.rightYMax = -3.4028235E38f;
        this.rightYMin = Float.MAX_VALUE;
        ChartEntryProvider chartEntryProvider = null;
        Iterator it = this.dataSets.iterator();
        if (it.hasNext()) {
            chartEntryProvider = (ChartEntryProvider) it.next();
            EntryDataSet entryDataSet2 = (EntryDataSet) chartEntryProvider;
        }
        // The left bounds start from the first set's y range and widen over every set, the first
        // included. The right bounds stay at the start values set just above.
        if (chartEntryProvider != null) {
            EntryDataSet entryDataSet3 = (EntryDataSet) chartEntryProvider;
            this.leftYMax = entryDataSet3.yMax;
            this.leftYMin = entryDataSet3.yMin;
            for (Object object : this.dataSets) {
                EntryDataSet entryDataSet4 = (EntryDataSet) ((ChartEntryProvider) object);
                entryDataSet4.getClass();
                float f9 = entryDataSet4.yMin;
                if (f9 < this.leftYMin) {
                    this.leftYMin = f9;
                }
                float f10 = entryDataSet4.yMax;
                if (f10 > this.leftYMax) {
                    this.leftYMax = f10;
                }
            }
        }
        for (Object object : this.dataSets) {
            ((EntryDataSet) ((ChartEntryProvider) object)).getClass();
        }
    }

    /**
     * Returns null rather than throwing for a negative or too-large index.
     */
    public ChartEntryProvider getDataSetByIndex(int i) {
        ArrayList arrayList = this.dataSets;
        if (arrayList != null) {
            if (i >= 0 && i < arrayList.size()) {
                return (ChartEntryProvider) this.dataSets.get(i);
            }
        }
        return null;
    }

    /**
     * Sums entries.size() over all sets; an empty list gives 0.
     */
    public final int getEntryCount() {
        Iterator it = this.dataSets.iterator();
        int i = 0;
        while (it.hasNext()) {
            i += ((EntryDataSet) ((ChartEntryProvider) it.next())).entries.size();
        }
        return i;
    }

    /**
     * A position at or past the list size yields null before any lookup. Otherwise the chosen set
     * resolves the entry by x value with CLOSEST rounding, using two values taken from the
     * highlight.
     */
    public Entry getEntryForHighlight(g22 highlight) {
        if (highlight.f >= this.dataSets.size()) {
            return null;
        }
        EntryDataSet entryDataSet = (EntryDataSet) ((ChartEntryProvider) this.dataSets.get(highlight.f));
        float f = highlight.a;
        float f2 = highlight.b;
        DataSet$Rounding rounding = DataSet$Rounding.CLOSEST;
        return entryDataSet.getEntryForXValue(f, f2, rounding);
    }

    /**
     * When the requested side's maximum is still at its start value, the other side's maximum is
     * returned. For example, RIGHT with rightYMax unset and leftYMax 9 returns 9; if both are
     * unset, the start value comes back.
     */
    public final float getYMax(YAxis$AxisDependency yAxis$AxisDependency) {
        if (yAxis$AxisDependency == YAxis$AxisDependency.LEFT) {
            float f = this.leftYMax;
            return f == -3.4028235E38f ? this.rightYMax : f;
        }
        float f2 = this.rightYMax;
        return f2 == -3.4028235E38f ? this.leftYMax : f2;
    }

    /**
     * Mirrors getYMax for minima, with Float.MAX_VALUE as the unset marker.
     */
    public final float getYMin(YAxis$AxisDependency yAxis$AxisDependency) {
        if (yAxis$AxisDependency == YAxis$AxisDependency.LEFT) {
            float f = this.leftYMin;
            return f == Float.MAX_VALUE ? this.rightYMin : f;
        }
        float f2 = this.rightYMin;
        return f2 == Float.MAX_VALUE ? this.leftYMin : f2;
    }

    /**
     * Sets drawValues to false on every set and changes nothing else.
     */
    public final void resetHighlight() {
        Iterator it = this.dataSets.iterator();
        while (it.hasNext()) {
            ((EntryDataSet) ((ChartEntryProvider) it.next())).drawValues = false;
        }
    }
}
