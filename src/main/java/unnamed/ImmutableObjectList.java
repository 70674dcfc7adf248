/*
 * Read-only list over an Object array. Size, lookups and iteration all read that array directly,
 * and EMPTY is a shared instance of length zero.
 */
package unnamed;

import java.util.ListIterator;

public final class ImmutableObjectList extends ImmutableListBase implements ListMarker {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0]);
    public final Object[] elements;

    public ImmutableObjectList(Object[] elements) {
        // The caller's array is kept by reference, so later writes to that array show through this
        // list.
        this.elements = elements;
    }

    @Override
    public final int size() {
        return elements.length;
    }

    @Override
    public final Object get(int index) {
        Preconditions8.checkElementIndex(index, size());
        return elements[index];
    }

    @Override
    public final int indexOf(Object object) {
        Object[] arr = this.elements;
        // Both searches run over the whole backing array through ListUtils2.
        return ListUtils2.indexOf(arr, object);
    }

    @Override
    public final int lastIndexOf(Object object) {
        Object[] arr = this.elements;
        return ListUtils2.lastIndexOf(arr, object);
    }

    @Override
    public final ListIterator listIterator(int index) {
        Object[] arr = this.elements;
        // Uses the position-index check rather than the element-index check that get uses, since
        // this is an iterator's starting point.
        Preconditions8.checkPositionIndex(index, arr.length);
        // The iterator spans from index up to the array's full length.
        return new ObjectArrayListIterator(arr, index, arr.length);
    }
}
