/*
 * A map view in which size, key lookups, clear and keySet go straight to the backing map. Values
 * handed out by get, remove and the entry iterator pass through a transform first. get and remove
 * give the stored collection to CollectionWrappers.a, and the iterator maps each entry through a
 * ValueHolder4 built around valueFactory. clear and remove change the backing map itself.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapValuesView extends AbstractEntryMap {
    public final Map map;
    public final ActionDispatcher2 valueFactory;

    public MapValuesView(Map map, ActionDispatcher2 valueFunction) {
        // Throws NullPointerException here for a null map instead of failing on first use.
        map.getClass();
        this.map = map;
        this.valueFactory = valueFunction;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean containsKey(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final Object get(Object obj) {
        Map map = this.map;
        Object obj2 = map.get(obj);
        // The containsKey test separates a key mapped to null, which still goes through
        // CollectionWrappers.a, from a missing key, which returns null.
        if (obj2 != null || map.containsKey(obj)) {
            Object factoryValue = this.valueFactory.d;
            return CollectionWrappers.a((Collection) obj2);
        }
        return null;
    }

    @Override
    public final Set keySet() {
        return this.map.keySet();
    }

    @Override
    public final Iterator entryIterator() {
        Iterator iterator = this.map.entrySet().iterator();
        ActionDispatcher2 valueFunction = this.valueFactory;
        valueFunction.getClass();
        ValueHolder4 valueHolder4 = new ValueHolder4(29, valueFunction);
        return new MappingIterator(iterator, valueHolder4);
    }

    @Override
    public final Object remove(Object obj) {
        Map map = this.map;
        // A missing key returns null without touching the map; a present key is removed and its
        // old collection is returned through the same wrapper that get uses.
        if (!map.containsKey(obj)) {
            return null;
        }
        Object removed = map.remove(obj);
        Object factoryValue = this.valueFactory.d;
        return CollectionWrappers.a((Collection) removed);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Collection values() {
        // Builds a ValuesCollection over this view, not over the backing map's values.
        return new ValuesCollection(this, 2);
    }
}
