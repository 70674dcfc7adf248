/*
 * Walks a multiset one occurrence at a time. Each entry taken from the entry iterator is returned
 * getCount() times before the next entry is read. remove deletes one occurrence of the current
 * element. When only one is left it drops the whole entry through the entry iterator; otherwise it
 * asks the multiset to remove one copy and the entry stays.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class EntryCountIterator implements Iterator {
    public final IndexedCollection multiset;
    public final Iterator entryIterator;
    public boolean canRemove;
    public MultisetEntry currentEntry;
    /**
     * Occurrences of the current element still in the multiset; each remove lowers it by one.
     */
    public int lastCount;
    /**
     * Copies of the current element still to be returned by next.
     */
    public int remainingCount;

    public EntryCountIterator(IndexedCollection abstractMapBasedMultiset, Iterator it) {
        this.multiset = abstractMapBasedMultiset;
        this.entryIterator = it;
    }

    @Override
    public final boolean hasNext() {
        // True while the current entry has copies left or more entries follow.
        return this.remainingCount > 0 || this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // A new entry is taken only when the current one is used up; an entry with count 3 returns
        // its element three times while remainingCount goes 3, 2, 1, 0.
        if (this.remainingCount == 0) {
            MultisetEntry entry = (MultisetEntry) this.entryIterator.next();
            this.currentEntry = entry;
            this.remainingCount = entry.getCount();
            this.lastCount = this.remainingCount;
        }
        this.remainingCount--;
        this.canRemove = true;
        MultisetEntry entry2 = this.currentEntry;
        Objects.requireNonNull(entry2);
        return entry2.getElement();
    }

    @Override
    public final void remove() {
        // Throws unless next was called since the last remove, so each returned occurrence can be
        // removed at most once.
        RemovalChecks.checkRemove(this.canRemove);
        // When one occurrence is left, the entry is removed through the entry iterator itself;
        // with more left, one copy is removed through the multiset and the entry is kept.
        if (this.lastCount == 1) {
            this.entryIterator.remove();
        } else {
            MultisetEntry entry = this.currentEntry;
            Objects.requireNonNull(entry);
            Object element = entry.getElement();
            this.multiset.remove(element);
        }
        this.lastCount--;
        this.canRemove = false;
    }
}
