/*
 * Bidirectional list iterator over a vector stored as a trie root plus a tail array. Indices below
 * leafIterator.offset are read through a TrieIterator over the root and the rest directly from the
 * tail; with no root, leafIterator is null and every index comes from the tail. Every operation
 * first checks the vector's mod count. add, remove and set write through to the vector, resync the
 * mod count and rebuild the trie path; add and remove also resync the size.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class PersistentVectorIterator extends TrieIteratorBase {
    public TrieIterator leafIterator;
    public final ListBuilder2 vector;
    public int expectedModCount;
    /**
     * Index of the element last returned by next or previous, or -1 when there is none, which
     * makes remove and set throw.
     */
    public int lastIndex;

    public PersistentVectorIterator(ListBuilder2 vector, int index) {
        super(index, vector.size, 1);
        this.vector = vector;
        expectedModCount = vector.getModCount();
        lastIndex = -1;
        updatePath();
    }

    public final void checkForComodification() {
        if (expectedModCount != vector.getModCount()) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final void add(Object element) {
        checkForComodification();
        vector.add(index, element);
        index++;
        size = vector.getSize();
        expectedModCount = vector.getModCount();
        lastIndex = -1;
        updatePath();
    }

    public final void updatePath() {
        // Set iterator with new data
        Object[] referentRoot = vector.root;
        if (referentRoot == null) {
            leafIterator = null;
            return;
        }

        // Size of the root part: the element count rounded down to a whole 32-element leaf
        int referentRootSize = (vector.size - 1) & ~0x1f;
        // Example: size 70 gives 69 & ~31 = 64, so indices 0-63 are in the root and 64-69 in the
        // tail; size 64 gives 32, leaving a full tail. A cursor past the root is clamped to the
        // root's end.
        int baseIndex = index;
        if (baseIndex > referentRootSize) {
            baseIndex = referentRootSize;
        }
        // The path has height / 5 + 1 levels, e.g. 2 for height 5; a path array that is long
        // enough is reused.
        int baseShift = vector.height / 5 + 1;
        if (leafIterator == null) {
            leafIterator = new TrieIterator(referentRoot, baseIndex, referentRootSize, baseShift);
        } else {
            // Iterator can be configured with new data
            leafIterator.index = baseIndex;
            leafIterator.offset = referentRootSize;
            leafIterator.height = baseShift;
            if (leafIterator.path.length < baseShift) {
                leafIterator.path = new Object[baseShift];
            }
            leafIterator.path[0] = referentRoot;
            // At the root's end the path is filled for the last root element, and atEnd records
            // that the cursor sits one past it.
            boolean isAtEndIndex = (baseIndex == referentRootSize);
            leafIterator.atEnd = isAtEndIndex;
            int normalizedIndex = baseIndex - (isAtEndIndex ? 1 : 0);
            leafIterator.fillPath(normalizedIndex, 1);
        }
    }


    @Override
    public final Object next() {
        checkForComodification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int currentIndex = index;
        lastIndex = currentIndex;
        TrieIterator leafIterator = this.leafIterator;
        if (leafIterator == null) {
            Object[] tailBuffer = vector.tail;
            index = currentIndex + 1;
            return tailBuffer[currentIndex];
        }

        if (leafIterator.hasNext()) {
            index++;
            return leafIterator.next();
        }

        // Once the trie is used up, reads go to the tail, e.g. offset 64 and index 66 read
        // tail[2].
        Object[] tailBuffer = vector.tail;
        int tailIndex = index++ - leafIterator.offset;
        return tailBuffer[tailIndex];
    }

    @Override
    public final Object previous() {
        checkForComodification();
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int index = this.index;
        lastIndex = index - 1;
        TrieIterator leafIterator = this.leafIterator;
        if (leafIterator == null) {
            Object[] tailBuffer = vector.tail;
            this.index = --index;
            return tailBuffer[index];
        }


        int iteratorOffset = leafIterator.offset;
        // Indices above the offset step back within the tail, e.g. index 65 with offset 64 returns
        // tail[0]; otherwise the trie steps back.
        if (index > iteratorOffset) {
            Object[] tailBuffer = vector.tail;
            this.index = --index;
            return tailBuffer[index - iteratorOffset];
        }

        this.index = --index;
        return leafIterator.previous();
    }


    @Override
    public final void remove() {
        checkForComodification();
        if (lastIndex == -1) {
            throw new IllegalStateException();
        }
        vector.removeAt(lastIndex);
        // After next, the cursor was past the removed element and moves back onto it; after
        // previous, it already points there and stays.
        if (lastIndex < index) {
            index = lastIndex;
        }
        size = vector.getSize();
        expectedModCount = vector.getModCount();
        lastIndex = -1;
        updatePath();
    }

    @Override
    public final void set(Object element) {
        checkForComodification();
        if (lastIndex == -1) {
            throw new IllegalStateException();
        }
        vector.set(lastIndex, element);
        // lastIndex is kept so set can be repeated.
        expectedModCount = vector.getModCount();
        updatePath();
    }

}
