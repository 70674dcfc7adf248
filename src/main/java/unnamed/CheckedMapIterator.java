/*
 * Fail-fast iterator over a CheckedMap. It records the hash table's modCount when created and
 * after each of its own removals, and next throws ConcurrentModificationException once the count
 * differs. Removals go through the map itself.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class CheckedMapIterator extends BaseIterator {
    public final CheckedMap map;
    public Object lastReturned;
    public boolean canRemove;
    public int expectedModCount;

    public CheckedMapIterator(CheckedMap checkedmap) {
        super(checkedmap.rootNode, checkedmap.hashTable, 1);
        map = checkedmap;
        expectedModCount = checkedmap.hashTable.modCount;
    }

    @Override
    public final Object next() {
        if(map.hashTable.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        } else {
            lastReturned = super.next();
            canRemove = true;
            return lastReturned;
        }
    }

    @Override
    public final void remove() {
        // remove is allowed once per next; a second call, or a call before any next, throws
        // IllegalStateException.
        if(!canRemove)
            throw new IllegalStateException();
        Object obj = lastReturned;
        CheckedMap checkedmap = map;
        TypeCasts.asMutableMap(checkedmap).remove(obj);
        lastReturned = null;
        canRemove = false;
        // Re-reads modCount after the map's own removal may have changed it, so that the
        // iterator's next call to next does not fail.
        expectedModCount = checkedmap.hashTable.modCount;
        // Keeps the inherited remaining count in step with the removed element.
        size--;
    }
}
