/*
 * Bidirectional iterator over a persistent vector that is split into a trie root and a tail array.
 * Positions up to the trie size come from an inner TrieIterator, and later positions are read
 * straight from the tail. The inherited index is the shared cursor that both directions move.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class PersistentVectorIterator2 extends TrieIteratorBase {

    public final Object[] tail;
    public final TrieIterator trieIterator;

    public PersistentVectorIterator2(int i, int i2, int i3, Object[] root, Object[] tail) {
        super(i, i2, 0);
        NullChecks.requireParameter(root, "root");
        NullChecks.requireParameter(tail, "tail");
        this.tail = tail;
        // (size - 1) & -32 rounds down to a multiple of 32, the count of elements kept in the
        // trie. Size 70 gives 64, leaving 6 in the tail; size 64 gives 32, leaving a full
        // 32-element tail.
        int i4 = (i2 - 1) & -32;
        // A start index past the trie size is clamped to it, so an iterator that starts inside the
        // tail has its trie iterator already at the end.
        this.trieIterator = new TrieIterator(root, i > i4 ? i4 : i, i4, i3);
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            TrieIterator iterator = this.trieIterator;
            if (iterator.hasNext()) {
                this.index++;
                return iterator.next();
            }

            Object[] objArr = this.tail;
            int i = this.index;
            this.index = i + 1;
            // Once the trie iterator is exhausted, its index marks where the tail starts. For
            // example, index 66 with trie size 64 reads tail[2].
            return objArr[i - iterator.index];
        }
        throw new NoSuchElementException();
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.index;
            TrieIterator iterator = this.trieIterator;
            int i2 = iterator.index;
            // While the cursor is past the trie iterator's position, previous steps back through
            // the tail; after that it delegates to the trie iterator.
            if (i > i2) {
                this.index = i - 1;
                return this.tail[i - 1 - i2];
            }
            this.index = i - 1;
            return iterator.previous();
        }
        throw new NoSuchElementException();
    }
}
