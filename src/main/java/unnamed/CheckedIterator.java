/*
 * Fail-fast iterator over a LinkedMutableSet. It records the backing map's modCount at creation,
 * refuses to advance once the map has changed from outside, and allows one removal per element it
 * has returned.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class CheckedIterator extends BaseIterator {
    public boolean canRemove;
    public int expectedModCount;
    public final LinkedMutableSet map;
    public Object last;

    public CheckedIterator(LinkedMutableSet linkedMutableSet) {
        super(linkedMutableSet.firstKey, linkedMutableSet.map, 0);
        this.map = linkedMutableSet;
        this.expectedModCount = linkedMutableSet.map.modCount;
    }

    @Override
    public final Object next() {
        LinkedMutableSet linkedMutableSet = this.map;
        // Any change to the map not made through this iterator's remove throws
        // ConcurrentModificationException here.
        if (linkedMutableSet.map.modCount == this.expectedModCount) {
            Object next = super.next();
            this.last = next;
            this.canRemove = true;
            return next;
        }
        throw new ConcurrentModificationException();
    }

    @Override
    public final void remove() {
        // Only next sets canRemove, so calling remove before next, or twice in a row, throws
        // IllegalStateException.
        if (this.canRemove) {
            Object obj = this.last;
            LinkedMutableSet linkedMutableSet = this.map;
            MutableSets.asMutableSet(linkedMutableSet).remove(obj);
            this.last = null;
            this.canRemove = false;
            // Re-reading modCount after its own removal keeps the next call to next from treating
            // that removal as an outside change.
            this.expectedModCount = linkedMutableSet.map.modCount;
            this.position--;
            return;
        }
        throw new IllegalStateException();
    }
}
