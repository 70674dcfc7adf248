/*
 * Presents an int array as a read-only, random-access list of boxed Integers and searches it
 * linearly. The constructor keeps the array by reference and does not copy it.
 */
package unnamed;

import java.util.RandomAccess;

public final class IntArrayList extends AbstractIntList implements RandomAccess {
    public final int[] values;

    public IntArrayList(int[] values) {
        super(0);
        this.values = values;
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    @Override
    public final boolean contains(Object value) {
        // Only Integer arguments can match. A Long or other Number returns false even when it is
        // numerically equal.
        if(!(value instanceof Integer)) return false;
        int n = ((Number) value).intValue();
        return ListUtils2.c(this.values, n);
    }

    @Override
    public final Object get(int i) {
        // Autoboxes the element. An index outside the array throws ArrayIndexOutOfBoundsException.
        return this.values[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if(!(obj instanceof Integer)) return -1;
        int n = ((Number) obj).intValue();
        int v[] = this.values;
        int z = v.length;

        for(int i = 0; i < z; ++i) {
            if(n == v[i]) return i;
        }

        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.values.length == 0;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if(!(obj instanceof Integer)) return -1;
        int n = ((Number) obj).intValue();
        int[] v = this.values;
        Intrinsics.e(v, "<this>");

        // Scans from the end. For values {4, 7, 4} and target 4 it returns 2, while indexOf
        // returns 0.
        for(int i = v.length - 1; i >= 0; --i) {
            if(n == v[i]) return i;
        }

        return -1;
    }
}
