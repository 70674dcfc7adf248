/*
 * A live values view over a Kotlin MapBuilder. Size, emptiness, contains and clear read or change
 * the map directly, and iteration uses a MapBuilderIterator built with mode 2. Adding throws,
 * because a value cannot be inserted without a key. Every removal path calls the map's i() before
 * anything changes.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderValues extends Utilities {
    public final MapBuilder map;

    public MapBuilderValues(MapBuilder mapBuilder) {
        this.map = mapBuilder;
    }

    @Override
    public final int getCount() {
        return this.map.size();
    }

    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        MapBuilder mapBuilder = this.map;
        return new MapBuilderIterator(mapBuilder, 2);
    }

    @Override
    public final boolean remove(Object obj) {
        MapBuilder mapBuilder = this.map;
        mapBuilder.i();
        // A negative result from o means no entry holds the value, so the method returns false
        // without changing the map. Otherwise t is called with that index and true is returned.
        int o = mapBuilder.o(obj);
        if (o < 0) {
            return false;
        }
        mapBuilder.t(o);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // removeAll and retainAll call i() first, as remove does, then defer to the inherited
        // implementation.
        this.map.i();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        this.map.i();
        return super.retainAll(collection);
    }
}
