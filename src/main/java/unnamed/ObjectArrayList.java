/*
 * Growable array-backed list: elements holds items in slots 0 to size - 1. Each insertion first
 * makes room with grow, then shifts the tail right with System.arraycopy to open a gap and copies
 * the new items in; removals shift the tail left and null the freed slots. Index arguments are not
 * range-checked here, so callers must pass positions valid for the current size.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList implements RandomAccess {

    public Object[] elements;

    public int size;

    public ObjectArrayListView view;

    /**
     * The given array becomes the backing storage directly, and size says how many leading slots
     * hold items.
     */
    public ObjectArrayList(int size, Object[] elementDataScratch) {
        this.elements = elementDataScratch;
        this.size = size;
    }

    public final void insert(int index, Object utils) {
        int newSize = this.size + 1;
        if (this.elements.length < newSize) {
            grow(newSize);
        }

        Object[] array = this.elements;
        // When index equals size nothing moves; otherwise slots from index on shift one right,
        // e.g. size 3, index 1 moves slots 1 and 2 to 2 and 3.
        if (index != this.size) {
            System.arraycopy(array, index, array, index + 1, this.size - index);
        }

        array[index] = utils;
        this.size++;
    }

    public final void append(Object utils) {
        int newSize = this.size + 1;
        if (this.elements.length < newSize) {
            grow(newSize);
        }

        Object[] array = this.elements;
        array[this.size] = utils;
        this.size++;
    }

    public final void insertAll(int index, ObjectArrayList p) {
        int newElements = p.size;
        if (newElements == 0) {
            return;
        }

        int newSize = this.size + newElements;
        if (this.elements.length < newSize) {
            grow(newSize);
        }

        Object[] array = this.elements;
        if (index != this.size) {
            System.arraycopy(array, index, array, index + newElements, this.size - index);
        }

        System.arraycopy(p.elements, 0, array, index, newElements);
        this.size += newElements;
    }

    public final void insertList(int index, List list) {
        if (list.isEmpty()) {
            return;
        }

        int newElements = list.size();
        int newSize = this.size + newElements;
        if (this.elements.length < newSize) {
            grow(newSize);
        }

        Object[] array = this.elements;
        if (index != this.size) {
            System.arraycopy(array, index, array, index + newElements, this.size - index);
        }

        for (int j = 0, size = list.size(); j < size; j++) {
            Object e = list.get(j);
            array[index + j] = e;
        }

        this.size += newElements;
    }

    /**
     * Returns false and changes nothing for an empty collection, true once items are inserted.
     */
    public final boolean insertCollection(int index, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }

        int newElements = collection.size();
        int newSize = this.size + newElements;
        if (this.elements.length < newSize) {
            grow(newSize);
        }

        Object[] array = this.elements;
        if (index != this.size) {
            System.arraycopy(array, index, array, index + newElements, this.size - index);
        }

        int iIndexedValue = 0;
        for (Object e : collection) {
            int index2 = iIndexedValue;
            iIndexedValue++;
            // Guards the running counter against wrapping past Integer.MAX_VALUE, reporting index
            // overflow through ListFactory.
            if (index2 < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }

            // The counter was already incremented, so subtracting 1 gives e's zero-based position
            // in the collection.
            array[iIndexedValue - 1 + index] = e;
        }

        this.size += newElements;
        return true;
    }

    /**
     * The view is created on first call and cached, so every call returns the same object.
     */
    public final List asList() {
        ObjectArrayListView listView = view;
        if (listView == null) {
            listView = new ObjectArrayListView(this);
            view = listView;
        }
        return listView;
    }

    public final void clear() {
        Object[] array = this.elements;
        // Nulling used slots lets removed items be garbage collected; the array keeps its
        // capacity.
        for (int i = 0; i < this.size; i++) {
            array[i] = null;
        }
        this.size = 0;
    }

    public final boolean contains(Object u) {
        int lastIndex = this.size - 1;
        if (lastIndex >= 0) {
            // Scans until an element equals u; passing the last index without a match returns
            // false, and an empty list skips the scan.
            for (int i = 0; !ObjectChecks.areEqual(this.elements[i], u); i++) {
                if (i == lastIndex) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }


    public final int indexOf(Object u) {
        Object[] array = this.elements;
        for (int i = 0; i < this.size; i++) {
            if (ObjectChecks.areEqual(u, array[i])) {
                return i;
            }
        }
        return -1;
    }

    public final boolean remove(Object u) {
        int indexOf = indexOf(u);
        if (indexOf >= 0) {
            removeAt(indexOf);
            return true;
        }

        return false;
    }

    public final Object removeAt(int index) {
        Object[] array = this.elements;
        Object previous = array[index];
        // The last element needs no shift; either way the vacated final slot is nulled after size
        // shrinks.
        if (index != this.size - 1) {
            System.arraycopy(array, index + 1, array, index, this.size - (index + 1));
        }
        this.size--;
        array[this.size] = null;
        return previous;
    }

    /**
     * Example: size 6, removing [1, 3) copies slots 3 to 5 down to 1 to 3, sets size to 4 and
     * nulls slots 4 and 5; toIndex <= fromIndex removes nothing.
     */
    public final void removeRange(int fromIndex, int toIndex) {
        if (toIndex <= fromIndex) {
            return;
        }

        Object[] array = this.elements;
        if (toIndex < this.size) {
            System.arraycopy(array, toIndex, array, fromIndex, this.size - toIndex);
        }
        int range = toIndex - fromIndex;
        int newSize = this.size - range;
        int oldSize = this.size - 1;
        if (newSize <= oldSize) {
            int i = newSize;
            while (true) {
                this.elements[i] = null;
                if (i == oldSize) {
                    break;
                }
                i++;
            }
        }
        this.size = newSize;
    }

    public final void grow(int minCapacity) {
        Object[] oldElements = this.elements;
        int oldCapacity = oldElements.length;
        // Capacity at least doubles: length 4 needing 5 becomes 8, length 4 needing 14 becomes 14,
        // and an empty array needing 1 becomes 1.
        int newCapacity = Math.max(minCapacity, oldCapacity * 2);
        Object[] newElements = new Object[newCapacity];
        System.arraycopy(oldElements, 0, newElements, 0, oldCapacity);
        this.elements = newElements;
    }
}
