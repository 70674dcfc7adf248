/*
 * Walks the entries of the HashBiMap behind a MapEntrySet. It starts at the map's y index and
 * follows the map's Y array from index to index, and it wraps each visited index in a BiMapEntry.
 * Iteration ends at the -2 marker or when the entry count copied at construction runs out. Each
 * call compares the map's g field with the value captured earlier and throws
 * ConcurrentModificationException if they differ. Removal through this iterator re-captures that
 * value, so only the iterator's own removals are tolerated.
 */
package unnamed;

import com.google.common.collect.HashBiMap;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class BiMapEntryIterator implements Iterator
{
    /**
     * Index that next() returns; hasNext treats -2 as the end of the chain.
     */
    public int nextIndex;
    /**
     * Index last returned by next(), or -1 at start and after remove(), when nothing may be
     * removed.
     */
    public int currentIndex;
    public int expectedModCount;
    /**
     * Entries still to return; reaching 0 ends iteration even when nextIndex is not -2.
     */
    public int remaining;
    public final MapEntrySet owner;

    public BiMapEntryIterator(final MapEntrySet owner) {
        this.owner = owner;
        // The starting index, check value and entry count are copied from the map's y, g and f
        // fields once, here.
        final HashBiMap hashBiMap = (HashBiMap)owner.backing;
        this.nextIndex = hashBiMap.y;
        this.currentIndex = -1;
        this.expectedModCount = hashBiMap.g;
        this.remaining = hashBiMap.f;
    }

    @Override
    public final boolean hasNext() {
        if (((HashBiMap)this.owner.backing).g == this.expectedModCount) {
            return this.nextIndex != -2 && this.remaining > 0;
        }
        throw new ConcurrentModificationException();
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            final BiMapEntry biMapEntry = new BiMapEntry((HashBiMap)this.owner.backing, this.nextIndex);
            this.currentIndex = this.nextIndex;
            this.nextIndex = ((HashBiMap)this.owner.backing).Y[this.nextIndex];
            --this.remaining;
            return biMapEntry;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        final HashBiMap owner = (HashBiMap)this.owner.backing;
        if (((HashBiMap)this.owner.backing).g == this.expectedModCount) {
            // remove() is allowed once per next(); checkRemove receives false when currentIndex is
            // -1.
            TableInfoReader.checkRemove(this.currentIndex != -1);
            // Passes the index and the hash of c at that index to the map's l method.
            owner.l(this.currentIndex, HashUtils.hash(owner.c[this.currentIndex]));
            // If nextIndex equals the map's f after l runs, iteration resumes from currentIndex
            // instead.
            if (this.nextIndex == owner.f) {
                this.nextIndex = this.currentIndex;
            }
            this.currentIndex = -1;
            // Re-capturing g keeps this iterator's own removal from raising
            // ConcurrentModificationException on the next call.
            this.expectedModCount = owner.g;
            return;
        }
        throw new ConcurrentModificationException();
    }
}
