/*
 * Keeps the current value and the number of repeats still owed in fields, and pulls a new
 * CountedEntry from the wrapped iterator only when none remain.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

// Returns each entry's value as many times as its count
public final class RepeatingIterator extends BaseIterator {
    public int remaining;
    public Object value;
    public final Iterator entries;

    public RepeatingIterator(BaseIterator baseIterator) {
        this.entries = baseIterator;
    }

    @Override
    public final boolean hasNext() {
        // This is true while repeats are owed or more entries exist. An entry with count 0 still
        // yields its value once, because next returns before checking the count.
        return this.remaining > 0 || this.entries.hasNext();
    }

    @Override
    public final Object next() {
        int i = this.remaining;
        if (i <= 0) {
            CountedEntry countedEntry = (CountedEntry) this.entries.next();
            Object value = countedEntry.getValue();
            this.value = value;
            i = countedEntry.getCount();
            this.remaining = i;
        }
        // With count 3, remaining becomes 3 and then 2 here, so two more calls return the same
        // value before the next entry is read.
        this.remaining = i - 1;
        Object obj = this.value;
        // A null entry value throws NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }
}
