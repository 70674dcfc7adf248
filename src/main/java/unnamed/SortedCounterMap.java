/*
 * Stores keys with int counts in parallel arrays that may hold repeated keys. compact sorts the
 * keys with the comparator, merges equal ones into one slot, and combines their counts. size marks
 * how many slots are in use.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public final class SortedCounterMap extends LoginErrors {
    public final Comparator comparator;
    public Object[] keys;
    public int[] counts;
    public int size;
    public boolean dirty;

    public SortedCounterMap(Comparator comparator) {
        // getClass() throws NullPointerException for a null comparator, so a map never holds one.
        comparator.getClass();
        this.comparator = comparator;
        keys = new Object[4];
        counts = new int[4];
    }

    // Sorts the keys, merges equal ones and sums up their counts.
    public final void compact(boolean resize) {
        // An empty map is left as it is, arrays included.
        if (size == 0)
            return;
        Object[] old = Arrays.copyOf(keys, size);
        Arrays.sort(old, comparator);

        int uniqueCount = 1;
        for (int i = 1; i < old.length; i++) {
            // Because old is sorted, a key is kept only when it compares greater than the last
            // kept key. For example, [a, a, b] keeps [a, b] with uniqueCount 2.
            if (comparator.compare(old[uniqueCount - 1], old[i]) < 0) {
                old[uniqueCount++] = old[i];
            }
        }
        Arrays.fill(old, uniqueCount, size, null);
        if (resize) {
            // When resizing, the arrays grow to size + size/2 + 1 once unique keys exceed three
            // quarters of the old size. Size 8 with 7 unique keys gives length 13, saturated at
            // Integer.MAX_VALUE.
            if (uniqueCount * 4 > size * 3) {
                int size2 = com.google.common.primitives.Ints.saturatedCast((long) size + (size / 2 + 1));
                old = Arrays.copyOf(old, size2);
            }
        }

        int[] newCount = new int[old.length];
        for (int i = 0; i < this.size; i++) {
            // Each original key compares equal to exactly one kept key, so the search over the
            // first uniqueCount slots always finds its merged index.
            int index = Arrays.binarySearch(old, 0, uniqueCount, this.keys[i], comparator);
            int count = this.counts[i];
            // A non-negative count adds to its key's total. A negative one stores ~count as a
            // replacement, so -4 sets the total to 3 and drops what earlier entries added.
            if (count >= 0) {
                newCount[index] += count;
            } else {
                newCount[index] = ~count;
            }
        }
        keys = old;
        counts = newCount;
        size = uniqueCount;
    }
}
