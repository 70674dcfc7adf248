/*
 * Walks sibling groups of a SlotTable from start to end, advancing by each group's size so nested
 * groups are skipped, and returns a SlotTableGroup for each. The table's version is captured at
 * creation and compared on every next. A mismatch, or an open writer at construction, calls
 * throwConcurrentModificationException.
 */
package unnamed;

import java.util.Iterator;

public final class SnapshotIterator implements Iterator, IteratorMarker {
    public final int end;
    public int index;
    public final SlotTable list;
    public final int version;

    public SnapshotIterator(SlotTable list, int start, int end) {
        this.list = list;
        this.end = end;
        this.index = start;
        this.version = list.version;
        if (this.list.writer) {
            SlotTableKt.throwConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.end;
    }

    @Override
    public final Object next() {
        if (this.list.version != this.version) {
            SlotTableKt.throwConcurrentModificationException();
        }
        int i = this.index;
        this.index = SlotTableKt.groupSize(this.list.groups, i) + i;
        return new SlotTableGroup(this.list, i, this.version);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
