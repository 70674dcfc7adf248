/*
 * Keeps an immutable, insertion-ordered set on a persistent hash map from each element to a Links
 * record of its previous and next element. firstKey and lastKey mark the ends, and
 * EndMarker.INSTANCE stands for no neighbour. plus and minus never change the receiver: they
 * return a new view over the updated map, or this same view when nothing changes. Size and
 * membership come straight from the map, and iteration walks the links from firstKey.
 */
package unnamed;

import java.util.Iterator;

public final class OrderedMapView extends AbstractImmutableSet implements ObservableCollection {
    public static final OrderedMapView EMPTY;
    public final Object firstKey;
    public final PersistentHashMap2 map;
    public final Object lastKey;

    static {
        EndMarker endMarker = EndMarker.INSTANCE;
        EMPTY = new OrderedMapView(endMarker, endMarker, PersistentHashMap2.EMPTY);
    }

    public OrderedMapView(Object firstKey, Object lastKey, PersistentHashMap2 map) {
        this.firstKey = firstKey;
        this.lastKey = lastKey;
        this.map = map;
    }

    @Override // unnamed.AbstractImmutableSet
    public final int getSize() {
        return this.map.count();
    }

    @Override // java.util.Collection
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    /**
     * Adding appends at the end: the old last element's next is pointed at the new one, whose
     * Links takes lastKey as previous. Example: plus C on A,B rewrites B's entry to (A, C), adds C
     * with previous B, and returns first A, last C. An element already present returns this, so
     * re-adding never reorders.
     */
    public final OrderedMapView plus(Object element) {
        PersistentHashMap2 persistentHashMap = this.map;
        if (persistentHashMap.containsKey(element)) {
            return this;
        }
        // The first element of an empty view becomes both firstKey and lastKey, with default
        // Links.
        if (isEmpty()) {
            return new OrderedMapView(element, element, persistentHashMap.put(element, new Links()));
        }
        Object obj = this.lastKey;
        Object obj2 = persistentHashMap.get(obj);
        Checks.checkNotNull(obj2);
        Links links = (Links) obj2;
        return new OrderedMapView(this.firstKey, element, persistentHashMap.put(obj, new Links(links.previous, element)).put(element, new Links(this.lastKey)));
    }

    public final OrderedMapView minus(Object element) {
        PersistentHashMap2 persistentHashMap = this.map;
        Links links = (Links) persistentHashMap.get(element);
        if (links == null) {
            return this;
        }
        Object obj = links.previous;
        Object obj2 = links.next;
        TrieNode root = persistentHashMap.root;
        // Removal goes through the trie root with the element's hash (0 for null); an unchanged
        // root keeps the map, a null root gives the empty map, and otherwise the size drops by
        // one.
        int hashCode = element != null ? element.hashCode() : 0;
        TrieNode v = root.remove(hashCode, 0, element);
        if (root != v) {
            persistentHashMap = v == null ? PersistentHashMap2.EMPTY : new PersistentHashMap2(v, persistentHashMap.size - 1);
        }

        // Both neighbours are relinked around the removed element, skipping any side that is
        // EndMarker.
        if (obj != EndMarker.INSTANCE) {
            Object obj3 = persistentHashMap.get(obj);
            Checks.checkNotNull(obj3);
            Links links2 = (Links) obj3;
            persistentHashMap = persistentHashMap.put(obj, new Links(links2.previous, obj2));
        }

        if (obj2 != EndMarker.INSTANCE) {
            Object obj4 = persistentHashMap.get(obj2);
            Checks.checkNotNull(obj4);
            Links links3 = (Links) obj4;
            persistentHashMap = persistentHashMap.put(obj2, new Links(obj, links3.next));
        }

        // The ends move only when an end element is removed: removing A from A,B,C makes B first,
        // since A's previous is EndMarker, and removing C makes B last.
        return new OrderedMapView(obj != EndMarker.INSTANCE ? this.firstKey : obj2, obj2 != EndMarker.INSTANCE ? this.lastKey : obj, persistentHashMap);
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new LinkedKeyIterator(this.firstKey, this.map, 1);
    }
}
