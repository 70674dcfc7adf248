package unnamed;

import android.graphics.Color;

import com.github.mikephil.charting.data.DataSet$Rounding;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

/**
 * Entries must be sorted by ascending a(), the x-value, because both lookups below use binary
 * search. With an empty list the bounds keep their start values, so xMin is greater than xMax.
 */
public abstract class EntryDataSet implements ChartDataSet {

    public final ArrayList entries;

    /**
     * Maximum x-value in the data set.
     */
    public float xMax = -Float.MAX_VALUE;

    /**
     * Minimum x-value in the data set.
     */
    public float xMin = Float.MAX_VALUE;

    /**
     * Maximum y-value in the data set.
     */
    public float yMax = -Float.MAX_VALUE;

    /**
     * Minimum y-value in the data set.
     */
    public float yMin = Float.MAX_VALUE;
    public ArrayList colors = null;
    public ArrayList valueTextColors = null;

    public final PooledPointF valueFormatter = new PooledPointF();
    public final boolean highlightEnabled = true;
    public final float textSize = 17f;
    public String label = "DataSet";
    public boolean visible = true;

    public boolean drawValues = true;
    public transient Renderer renderer;

    /**
     * constructor for this dataset.
     *
     * @param label label.
     * @param entries the entries of this data set.
     */
    public EntryDataSet(String label, ArrayList entries) {
        this.colors = new ArrayList();
        this.valueTextColors = new ArrayList();

        // default colors
        this.colors.add(Color.rgb(140, 234, 255));
        this.valueTextColors.add(Color.BLACK);
        this.label = label;
        this.entries = entries;

        this.yMax = -Float.MAX_VALUE;
        this.yMin = Float.MAX_VALUE;
        this.xMax = -Float.MAX_VALUE;
        this.xMin = Float.MAX_VALUE;

        // Each entry can only widen the bounds. A null item is skipped and leaves them unchanged.
        if (!entries.isEmpty()) {
            yMax = -Float.MAX_VALUE;
            yMin = Float.MAX_VALUE;
            xMax = -Float.MAX_VALUE;
            xMin = Float.MAX_VALUE;
            for(Object item : entries) {
                addEntry((Entry)item);
            }
        }
    }

    /**
     * Only the bounds are updated here; the entries list is not changed. The bounds never shrink.
     */
    public void addEntry(Entry e) {
        if (e == null)
            return;

        if (e.a() < this.xMin)
            this.xMin = e.a();

        if (e.a() > this.xMax)
            this.xMax = e.a();
        calcMinMaxY(e);
    }

    /**
     * Updates the min and max y-value of this DataSet based on the given Entry.
     *
     * @param e
     */
    public final void calcMinMaxY(Entry e) {

        if (e.b() < this.yMin)
            this.yMin = e.b();

        if (e.b() > this.yMax)
            this.yMax = e.b();
    }

    /**
     * Returns all Entry objects at the given x-value.
     */
    public final ArrayList getEntriesForXValue(float xValue) {
        // Returns an empty list when no entry has exactly this x-value. Equality is exact float
        // comparison.
        ArrayList entries = new ArrayList();

        int low = 0;
        int high = this.entries.size() - 1;

        while (low <= high) {
            int m = (high + low) / 2;
            Entry entry = (Entry) this.entries.get(m);

            // if we have a match
            if (xValue == entry.a()) {
                // The search can land anywhere inside a run of equal x-values, so step back to the
                // first one.
                while (m > 0 && ((Entry) this.entries.get(m - 1)).a() == xValue)
                    m--;

                // high is reused as the loop end, since the search is over once a match is found.
                high = this.entries.size();

                // loop over all items with this x-value
                for (; m < high; m++) {
                    entry = (Entry) this.entries.get(m);
                    if (entry.a() == xValue)
                        entries.add(entry);
                    else
                        break;
                }

                break;
            } else {
                if (xValue > entry.a())
                    low = m + 1;
                else
                    high = m - 1;
            }
        }

        return entries;
    }

    /**
     * set the color for a dataSet
     *
     */
    public final void setColor(int color) {
        // Replaces every existing colour with this single one.
        if (this.colors == null) {
            this.colors = new ArrayList();
        }
        this.colors.clear();
        this.colors.add(color);
    }

    public final Entry getEntryForIndex(int index) {
        return (Entry) this.entries.get(index);
    }

    public final Entry getEntryForXValue(float xValue, float closestToY, DataSet$Rounding rounding) {
        int index = getEntryIndex(xValue, closestToY, rounding);
        if (index > -1)
            return (Entry) this.entries.get(index);
        return null;

    }

    /**
     * Returns -1 for a null or empty list. Otherwise it finds the entry nearest to xValue. When
     * two neighbours are equally near, the higher x wins: for x = 1, 3 and xValue 2 it picks index
     * 1. Among equal x-values it picks the lowest index.
     */
    public final int getEntryIndex(float xValue, float closestToY, DataSet$Rounding rounding) {
        if (this.entries == null || this.entries.isEmpty())
            return -1;

        int index = -1;
        int low = 0;
        int high = this.entries.size() - 1;

        while (low < high) {
            int m = (low + high) / 2;

            double d1 = ((Entry) this.entries.get(m)).a() - xValue;
            double d2 = ((Entry) this.entries.get(m + 1)).a() - xValue;
            double ad1 = Math.abs(d1), ad2 = Math.abs(d2);

            if (ad2 < ad1) {
                // [m + 1] is closer to xValue
                // Search in an higher place
                low = m + 1;
            } else if (ad1 < ad2) {
                // [m] is closer to xValue
                // Search in a lower place
                high = m;
            } else {
                // We have multiple sequential x-value with same distance
                if (d1 >= 0.0) {
                    // Search in a lower place
                    high = m;
                } else if (d1 < 0.0) {
                    // Search in an higher place
                    low = m + 1;
                }
            }
        }

        index = high;

        if (index != -1) {
            float closestXValue = ((Entry) this.entries.get(index)).a();

            // UP moves one step right when the nearest x is below xValue, and DOWN moves one step
            // left when it is above. Neither moves past either end of the list.
            if (rounding == DataSet$Rounding.UP) {
                if (closestXValue < xValue && index < this.entries.size() - 1) {
                    ++index;
                }
            } else if (rounding == DataSet$Rounding.DOWN) {
                if (closestXValue > xValue && index > 0) {
                    --index;
                }
            }

            closestXValue = ((Entry) this.entries.get(index)).a();

            // A NaN closestToY skips the y match and returns the index after rounding.
            if (Float.isNaN(closestToY))
                return index;

            // Go back to the first entry with the closest x-value
            while (index > 0 && ((Entry) this.entries.get(index - 1)).a() == closestXValue)
                --index;

            // Search for the closest y-value among the entries with that x-value
            float closestYValue = ((Entry) this.entries.get(index)).b();
            int closestYIndex = index;

            while (true) {
                ++index;
                if (index >= this.entries.size())
                    break;

                Entry entry = (Entry) this.entries.get(index);
                if (entry.a() != closestXValue)
                    break;

                // Strict less-than keeps the earliest entry when two are equally far from
                // closestToY.
                if (Math.abs(entry.b() - closestToY) < Math.abs(closestYValue - closestToY)) {
                    closestYValue = entry.b();
                    closestYIndex = index;
                }
            }

            return closestYIndex;
        }

        return index;
    }

    /**
     * Colours repeat in a cycle: with 2 colours, index 5 uses colour 1. An empty list throws
     * ArithmeticException.
     */
    public final int getValueTextColor(int index) {
        return ((Integer)valueTextColors.get(index % valueTextColors.size())).intValue();
    }

    @Override
    public final String toString() {
        final StringBuffer buffer = new StringBuffer();
        // A null label prints as an empty string.
        buffer.append("DataSet, label: " + (label == null ? "" : label) + ", entries: " + entries.size() + "\n");
        for (int i = 0; i < entries.size(); ++i) {
            buffer.append(entries.get(i).toString() + " ");
        }
        return buffer.toString();
    }
}
