/*
 * Presents one slot of a kotlin MapBuilder as a Map.Entry, located by index. The constructor
 * records the value of MapBuilder.c(map), and every key, value or set access compares that value
 * again and throws ConcurrentModificationException if it has changed. equals, hashCode and
 * toString are built from getKey and getValue, so they are checked in the same way.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderEntry implements Map.Entry, MutableMapEntry {
    public final MapBuilder map;
    public final int expectedModCount;
    public final int index;

    public MapBuilderEntry(MapBuilder map, int i) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
        this.index = i;
        this.expectedModCount = MapBuilder.c(map);
    }

    public final void checkModification() {
        if (MapBuilder.c(this.map) != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any Map.Entry with equal key and value, including entries from other map types.
        return (obj instanceof Map.Entry) && Intrinsics.areEqual(((Map.Entry) obj).getKey(), getKey()) && Intrinsics.areEqual(((Map.Entry) obj).getValue(), getValue());
    }

    @Override
    public final Object getKey() {
        checkModification();
        return MapBuilder.a(this.map)[this.index];
    }

    @Override
    public final Object getValue() {
        checkModification();
        Object[] values = MapBuilder.e(this.map);
        // Throws if MapBuilder.e returns null rather than reading a missing array.
        Intrinsics.checkNotNull(values);
        return values[this.index];
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        // Null keys or values count as 0 and the two hashes are XORed, so for example key hash 5
        // and value hash 3 give 6.
        return hashCode ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        checkModification();
        MapBuilder mapBuilder = this.map;
        mapBuilder.i();
        Object[] values = mapBuilder.g();
        int i = this.index;
        Object obj2 = values[i];
        values[i] = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
