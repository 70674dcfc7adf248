/*
 * Adapts a com.google.common.collect.v collection to BaseCollection, passing 1 to the super
 * constructor. iterator returns whatever the wrapped collection's m gives, and getCollection
 * returns the wrapped collection itself.
 */
package unnamed;

import java.util.Iterator;

public final class WrappedIterable extends BaseCollection {
    public final com.google.common.collect.v collection;

    public WrappedIterable(com.google.common.collect.v collection) {
        super(1);
        this.collection = collection;
    }

    @Override
    public final Iterator iterator() {
        return this.collection.m();
    }

    @Override
    public final BackingCollection getCollection() {
        return this.collection;
    }
}
