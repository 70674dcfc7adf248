/*
 * Mutable builder for an insertion-ordered set. Each element maps, in a MapWrapper, to a LinkPair
 * holding its previous and next element; firstKey and lastKey mark the two ends, and
 * ChainEnd.stubB stands for a missing neighbour. It is seeded from an existing LinkedImmutableSet,
 * whose trie fills the wrapper and which serves as the initial cached result. build returns an
 * immutable LinkedImmutableSet and caches it, and any real change drops the cache.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class LinkedMutableSet
extends SizedSet implements KotlinMutableSet {

    public final MapWrapper map;
    public Object lastKey;
    public Object firstKey;
    /**
     * Snapshot returned by build; it is null whenever the contents have changed since the last
     * build.
     */
    public LinkedImmutableSet cachedView;

    public LinkedMutableSet(LinkedImmutableSet set) {
        super(0);
        NullChecks.checkParameter(set, "set");
        this.cachedView = set;
        firstKey = set.firstKey;
        lastKey = set.lastKey;
        TrieMap node = set.map;
        this.map = new MapWrapper(node);
    }

    @Override
    public final int computeSize() {
        return map.getSize();
    }

    @Override
    public final boolean add(Object obj) {
        ChainEnd stub = ChainEnd.stubB;
        MapWrapper mapWrapper = map;
        // A duplicate returns false and keeps the element in its original position.
        if (mapWrapper.containsKey(obj)) {
            return false;
        }
        cachedView = null;
        // The first element links to the stub on both sides and becomes both ends.
        if (isEmpty()) {
            firstKey = obj;
            lastKey = obj;
            mapWrapper.put(obj, new LinkPair(stub, stub));
            return true;
        }
        // The current last entry keeps its previous link and gains obj as its next; for example,
        // with {a}, adding b gives a=(stub,b), b=(a,stub) and lastKey=b.
        Object lastLinks = mapWrapper.get(lastKey);
        NullChecks.checkNotNull(lastLinks);
        LinkPair last = (LinkPair) lastLinks;
        mapWrapper.put(lastKey, new LinkPair(last.previous, obj));
        mapWrapper.put(obj, new LinkPair(lastKey, stub));
        lastKey = obj;
        return true;
    }

    @Override
    public final void clear() {
        MapWrapper mapWrapper = map;
        if (!mapWrapper.isEmpty()) {
            // The cache is dropped only when the set was non-empty, so clearing an empty set keeps
            // the earlier snapshot.
            cachedView = null;
        }
        mapWrapper.clear();
        firstKey = ChainEnd.stubB;
        lastKey = ChainEnd.stubB;
    }

    @Override
    public final boolean contains(Object obj) {
        MapWrapper mapWrapper = map;
        return mapWrapper.containsKey(obj);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        // Sizes are compared first. Two sets of this family compare their tries directly with an
        // EntryEquality; any other Set falls back to the superclass equality.
        int size = computeSize();
        int otherSize = ((Set) other).size();
        if (size != otherSize) {
            return false;
        }
        if (other instanceof LinkedImmutableSet) {
            MapWrapper mapWrapper = map;
            return mapWrapper.root.equalsWith(((LinkedImmutableSet) other).map.root, new EntryEquality(18));
        }
        if (other instanceof LinkedMutableSet) {
            MapWrapper mapWrapper = map;
            return mapWrapper.root.equalsWith(((LinkedMutableSet) other).map.root, new EntryEquality(19));
        }
        return super.equals(other);
    }

    public final LinkedImmutableSet build() {
        LinkedImmutableSet cached = this.cachedView;
        MapWrapper mapWrapper = this.map;
        if (cached != null) {
            TrieMap unused = mapWrapper.built;
            return cached;
        }
        TrieMap builtMap = mapWrapper.built;
        // An already built trie is wrapped in a new view without being rebuilt.
        if (builtMap != null) {
            return this.cachedView = new LinkedImmutableSet(this.firstKey, this.lastKey, builtMap);
        }
        // Otherwise the current root is frozen into a TrieMap, remembered in built, and the
        // wrapper is given a new OwnershipToken.
        builtMap = new TrieMap(mapWrapper.root, mapWrapper.getSize());
        mapWrapper.built = builtMap;
        mapWrapper.ownership = new OwnershipToken(11);
        return this.cachedView = new LinkedImmutableSet(this.firstKey, this.lastKey, builtMap);
    }

    @Override
    public final Iterator iterator() {
        return new CheckedIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        MapWrapper mapWrapper = map;
        LinkPair entry = (LinkPair) mapWrapper.remove(obj);
        if (entry == null) {
            return false;
        }
        Object next = entry.next;
        Object prev = entry.previous;
        cachedView = null;
        ChainEnd stub = ChainEnd.stubB;
        // The neighbours are relinked around the removed element, and a stub neighbour moves
        // firstKey or lastKey instead. For example, removing b from a,b,c gives a=(stub,c) and
        // c=(a,stub); removing the only element sets both ends to the stub.
        if (prev != stub) {
            Object prevLinks = mapWrapper.get(prev);
            NullChecks.checkNotNull(prevLinks);
            LinkPair prevEntry = (LinkPair) prevLinks;
            mapWrapper.put(prev, new LinkPair(prevEntry.previous, next));
        } else {
            firstKey = next;
        }
        if (next != stub) {
            Object nextLinks = mapWrapper.get(next);
            NullChecks.checkNotNull(nextLinks);
            LinkPair nextEntry = (LinkPair) nextLinks;
            mapWrapper.put(next, new LinkPair(prev, nextEntry.next));
        } else {
            lastKey = prev;
        }
        return true;
    }
}
