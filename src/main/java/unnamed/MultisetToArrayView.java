/*
 * MultisetToArrayView is a collection view over a ConcurrentHashMultiset. Both toArray calls copy
 * the elements into an ArrayList sized ahead of time, then convert that list to an array.
 */
package unnamed;

import com.google.common.collect.ConcurrentHashMultiset;

import java.util.ArrayList;

public final class MultisetToArrayView extends CollectionView {
    public final ConcurrentHashMultiset multiset;

    public MultisetToArrayView(ConcurrentHashMultiset concurrentHashMultiset) {
        super(concurrentHashMultiset, 0);
        this.multiset = concurrentHashMultiset;
    }

    @Override
    public final Object[] toArray() {
        com.google.common.collect.v asMultiset = (com.google.common.collect.v) this.delegate;
        int size = asMultiset.i();
        TableInfoReader.requireNonNegative(size, "arraySize");
        // The capacity is size + 5 + size/10, computed in long and saturated to int; a size of 100
        // gives 115.
        int saturatedToInt = AppPackageUtils.saturatedToInt(size + 5L + size / 10);
        ArrayList arrayList = new ArrayList(saturatedToInt);
        AsyncUtils.addAllFrom(arrayList, asMultiset.r());
        return arrayList.toArray();
    }

    @Override
    public final CountingSet asCollection() {
        return this.multiset;
    }

    /**
     * Sizing is the same as above. ArrayList.toArray(objArr) fills objArr if it is large enough,
     * and otherwise allocates a new array of its type.
     */
    @Override
    public final Object[] toArray(Object[] objArr) {
        com.google.common.collect.v asMultiset = (com.google.common.collect.v) this.delegate;
        int size = asMultiset.i();
        TableInfoReader.requireNonNegative(size, "arraySize");
        int saturatedToInt = AppPackageUtils.saturatedToInt(size + 5L + size / 10);
        ArrayList arrayList = new ArrayList(saturatedToInt);
        AsyncUtils.addAllFrom(arrayList, asMultiset.r());
        return arrayList.toArray(objArr);
    }
}
