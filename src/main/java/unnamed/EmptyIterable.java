/*
 * A shared empty sequence: dropping any number of elements returns the same instance, and
 * iterating yields the shared empty iterator.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements IterableSource, ElementSequence {

    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final IterableSource drop(int i) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
