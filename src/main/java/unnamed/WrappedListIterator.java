/*
 * Gives a ListIterator over the list held by an owner e. Every operation first calls a() and then
 * forwards to the iterator stored in d. add also calls owner.a() when the list was empty before
 * the insert.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode.e;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends ra6 implements ListIterator {
    public final e owner;

    public WrappedListIterator(e list) {
        super(list);
        this.owner = list;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        e list = this.owner;
        // Emptiness must be read before the insert, since afterwards the list is never empty. This
        // way owner.a() runs only for an element added to an empty list.
        boolean wasEmpty = list.isEmpty();
        a();
        ((ListIterator) this.d).add(obj);
        if (wasEmpty) {
            list.a();
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        a();
        return ((ListIterator) this.d).hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        a();
        return ((ListIterator) this.d).nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        a();
        return ((ListIterator) this.d).previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        a();
        return ((ListIterator) this.d).previousIndex();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        a();
        ((ListIterator) this.d).set(obj);
    }

    public WrappedListIterator(e list, int i) {
        // Starts positioned at index i of the list held in list.d. listIterator throws
        // IndexOutOfBoundsException unless 0 <= i <= size.
        super(list, ((List) list.d).listIterator(i));
        this.owner = list;
    }
}
