/*
 * Read-only, two-way list iterator over a zzp list. A cursor sits between elements, so next reads
 * at the cursor and then moves it forward, while previous moves it back and then reads. The list's
 * size is captured once at construction, and add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzp;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends ListIteratorBase implements ListIterator {

    /**
     * hasNext compares against this stored size, so the iterator never sees growth or shrinkage of
     * the list after it was created.
     */
    public final int size;

    public int cursor;

    public final zzp list;

    /**
     * index may equal the size, which places the cursor after the last element: for a list of 3,
     * indices 0 to 3 are accepted and 4 throws IndexOutOfBoundsException.
     */
    public ReadOnlyListIterator(zzp list, int index) {
        super(2);
        int size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(Messages.badPositionIndex("index", index, size));
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    @Override // java.util.ListIterator
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    /**
     * Starting at cursor 1, next returns element 1 and leaves the cursor at 2; a following
     * previous moves it back to 1 and returns element 1 again.
     */
    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            return getElement(this.cursor++);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor - 1;
        this.cursor = i;
        return getElement(i);
    }

    /**
     * Returns -1 when the cursor is at the start.
     */
    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }
}
