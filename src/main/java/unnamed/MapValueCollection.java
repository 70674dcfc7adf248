/*
 * Live Collection view over the values of a backing map. Reads, removals and clear act directly on
 * the map, so changes show up in both. Adding is unsupported because a value alone has no key to
 * store it under. Lookups go through indexOfValue, and removals work by entry index.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapValueCollection implements Collection {
    public final ByteArrayPool map;

    public MapValueCollection(ByteArrayPool linkedEntryPool) {
        this.map = linkedEntryPool;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Clears the whole backing map, keys included.
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        if (this.map.indexOfValue(obj) >= 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for (Object obj : collection) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.map, 1);
    }

    /**
     * Removes one entry whose value matches, together with its key; other entries holding the same
     * value stay.
     */
    @Override
    public final boolean remove(Object obj) {
        SimpleEntryMap entries = this.map;
        int index = entries.indexOfValue(obj);
        if (index >= 0) {
            entries.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        SimpleEntryMap entries = this.map;
        int size = entries.size;
        boolean changed = false;
        // After each removal, i and size both step back by one, which relies on removeAt shifting
        // later entries down one slot. With values [a,b,c] and a removed, b moves into slot 0 and
        // is tested on the next pass instead of being skipped.
        for (int i = 0; i < size; i++) {
            if (collection.contains(entries.valueAt(i))) {
                entries.removeAt(i);
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        SimpleEntryMap entries = this.map;
        int size = entries.size;
        boolean changed = false;
        // Uses the same step-back as removeAll, but removes the values the given collection does
        // not contain.
        for (int i = 0; i < size; i++) {
            if (!collection.contains(entries.valueAt(i))) {
                entries.removeAt(i);
                i--;
                size--;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        SimpleEntryMap entries = this.map;
        int i = entries.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = entries.valueAt(i2);
        }
        return objArr;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        SimpleEntryMap entries = this.map;
        int i = entries.size;
        // Follows the Collection.toArray contract: an array that is too small is replaced by a new
        // one of the same component type and exact size.
        if (objArr.length < i) {
            Object[] objArr2 = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
            for (int i2 = 0; i2 < i; i2++) {
                objArr2[i2] = entries.valueAt(i2);
            }
            return objArr2;
        }
        int i3 = 0;
        while (i3 < i) {
            objArr[i3] = entries.valueAt(i3);
            i3++;
        }
        // When the array has room to spare, the slot after the last value is set to null; a 5-slot
        // array with 3 values gets null at index 3.
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }
}
