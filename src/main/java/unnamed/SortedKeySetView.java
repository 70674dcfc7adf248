/*
 * Exposes the keys of a SortedMap as a SortedSet. Each range method wraps the matching sub-map, so
 * the returned set is backed by the same map. Any Map is accepted, but every sorted method casts
 * to SortedMap and throws ClassCastException for an unsorted one.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;

public final class SortedKeySetView extends MapBackedSet implements SortedSet {
    @Override
    public final Comparator comparator() {
        return ((SortedMap) this.map).comparator();
    }

    @Override
    public final Object first() {
        // Throws NoSuchElementException when the map is empty, as SortedMap.firstKey does.
        return ((SortedMap) this.map).firstKey();
    }

    @Override
    public final SortedSet headSet(Object endExclusive) {
        // Changes made through the returned set reach the original map, and keys outside the range
        // are rejected by the sub-map.
        return new SortedKeySetView(((SortedMap) this.map).headMap(endExclusive));
    }

    @Override
    public final Object last() {
        return ((SortedMap) this.map).lastKey();
    }

    @Override
    public final Map backingMap() {
        return (SortedMap) this.map;
    }

    @Override
    public final SortedSet subSet(Object startInclusive, Object endExclusive) {
        return new SortedKeySetView(((SortedMap) this.map).subMap(startInclusive, endExclusive));
    }

    @Override
    public final SortedSet tailSet(Object startInclusive) {
        return new SortedKeySetView(((SortedMap) this.map).tailMap(startInclusive));
    }

    /**
     * The map is not checked here. A non-sorted map fails only when a sorted method is called.
     */
    public SortedKeySetView(Map map) {
        super(map);
    }
}
