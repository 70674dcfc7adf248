/*
 * Holds a labelled series for styling: a label, seven floats, a points list and a transform list,
 * all fixed at construction. Iteration is delegated to a ValueSeriesIterator over this object, and
 * equality and hashing cover every field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ValueSeries extends StyleBase implements Iterable, MappedMarker {
    public final String label;
    public final List points;
    public final List transform;
    public final float value1;
    public final float value2;
    public final float value3;
    public final float value4;
    public final float value5;
    public final float value6;
    public final float value7;

    public ValueSeries(String label, float f, float f2, float f3, float f4, float f5, float f6, float f7, List points, ArrayList transform) {
        this.label = label;
        this.value1 = f;
        this.value2 = f2;
        this.value3 = f3;
        this.value4 = f4;
        this.value5 = f5;
        this.value6 = f6;
        this.value7 = f7;
        this.points = points;
        this.transform = transform;
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return new ValueSeriesIterator(this);
    }

    /**
     * Floats are compared with ==, so a NaN field never equals itself and 0.0f equals -0.0f; the
     * label and the lists go through Checks.areEqual.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ValueSeries)) {
            return false;
        }
        ValueSeries valueSeries = (ValueSeries) other;
        if (!Checks.areEqual(this.label, valueSeries.label) || !(this.value1 == valueSeries.value1)) {
            return false;
        }
        if (!(this.value2 == valueSeries.value2)) {
            return false;
        }
        if (!(this.value3 == valueSeries.value3)) {
            return false;
        }
        if (!(this.value4 == valueSeries.value4)) {
            return false;
        }
        if (!(this.value5 == valueSeries.value5)) {
            return false;
        }
        if (!(this.value6 == valueSeries.value6)) {
            return false;
        }
        if (this.value7 != valueSeries.value7) {
            return false;
        }
        return Checks.areEqual(this.points, valueSeries.points) && Checks.areEqual(this.transform, valueSeries.transform);
    }

    /**
     * The hash starts from label.hashCode() times 31 and folds in the seven floats in order with
     * hashFloat and multiplier 31. It then combines in points and finally adds
     * transform.hashCode(). A null label or transform makes this throw.
     */
    public int hashCode() {
        return this.transform.hashCode() + HashUtils.combineHash(this.points, ProcessUtils.hashFloat(ProcessUtils.hashFloat(ProcessUtils.hashFloat(ProcessUtils.hashFloat(ProcessUtils.hashFloat(ProcessUtils.hashFloat(ProcessUtils.hashFloat(this.label.hashCode() * 31, this.value1, 31), this.value2, 31), this.value3, 31), this.value4, 31), this.value5, 31), this.value6, 31), this.value7, 31), 31);
    }
}
