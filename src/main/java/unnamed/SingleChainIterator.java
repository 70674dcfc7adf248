/*
 * Iterates over a chain from a start element, computing each next element from the one just
 * returned.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class SingleChainIterator extends ReadOnlyIterator {
    public Object current;

    public abstract Object computeNext(Object obj);

    public SingleChainIterator(Object obj) {
        this.current = obj;
    }

    @Override
    public final boolean hasNext() {
        return this.current != null;
    }

    @Override
    public final Object next() {
        Object obj = this.current;
        if (obj != null) {
            // computeNext runs as each element is returned; a null result ends the chain, and
            // after that next throws NoSuchElementException.
            this.current = computeNext(obj);
            return obj;
        }
        throw new NoSuchElementException();
    }
}
