/*
 * Live set view of a MapBuilder's keys: size, membership, emptiness, clearing and removals read or
 * change the builder itself, while adding is refused. Iteration goes through a MapBuilderIterator
 * created with mode 1.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

public final class KeysView extends SizedSet {

    public final MapBuilder builder;

    public KeysView(MapBuilder mapBuilder) {
        super(0);
        this.builder = mapBuilder;
    }

    @Override
    public final int computeSize() {
        return this.builder.size();
    }

    @Override
    public final boolean add(Object obj) {
        // A key cannot be added through this view; add and addAll always throw
        // UnsupportedOperationException, and addAll first checks that its argument is non-null.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.builder.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.builder.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.builder.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapBuilderIterator(this.builder, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        MapBuilder mapBuilder = this.builder;
        // The builder's i() runs before any removal here, as it also does before removeAll and
        // retainAll delegate to the superclass.
        mapBuilder.i();
        int index = mapBuilder.n(obj);
        // A negative result from n ends the call with false and no change; otherwise that index is
        // passed to t and the call reports true.
        if (index < 0) {
            return false;
        }
        mapBuilder.t(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        this.builder.i();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        this.builder.i();
        return super.retainAll(collection);
    }
}
