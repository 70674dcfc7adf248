/*
 * Immutable hash map backed by a trie: lookups hash the key and descend from the root at depth 0.
 * remove returns a new map, or the same one when nothing changed. Views wrap this instance, and
 * builder starts a mutable HashMapBuilder from it.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public class PersistentHashMap2 extends BaseMap implements BuildableMap {
    public final TrieNode root;
    public final int size;
    /**
     * Shared empty map with the empty trie and size 0, for use as a starting point.
     */
    public static final PersistentHashMap2 EMPTY = new PersistentHashMap2(TrieNode.EMPTY, 0);

    public PersistentHashMap2(TrieNode node, int size) {
        this.root = node;
        this.size = size;
    }

    @Override
    public MapBuilder builder() {
        return createBuilder();
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Collection getValues() {
        return new ValuesView(2, this);
    }

    @Override
    public final Set getEntries() {
        return new MapEntrySetView(this, 0);
    }

    @Override
    public final Set getKeys() {
        return new MapEntrySetView(this, 1);
    }

    @Override
    public boolean containsKey(Object obj) {
        TrieNode node = this.root;
        // A null key hashes to 0, so null is stored and found like any key whose hashCode is 0.
        int hash = 0;
        if (obj != null) {
            hash = obj.hashCode();
        }
        // The 0 passed with the hash is the starting depth, the root level of the trie.
        return node.containsKey(hash, 0, obj);
    }

    public HashMapBuilder createBuilder() {
        return new HashMapBuilder(this);
    }

    @Override
    public Object get(Object obj) {
        TrieNode node = this.root;
        int hash = 0;
        if (obj != null) {
            hash = obj.hashCode();
        }
        return node.get(hash, 0, obj);
    }

    public final PersistentHashMap2 remove(Object obj, OwnerToken ownerToken) {
        int hash = 0;
        if (obj != null) {
            hash = obj.hashCode();
        }
        // The ownerToken is passed down to the trie, and a null result means the key was absent,
        // so the current map is reused with no allocation.
        AlertDialogBuilder result = this.root.remove(hash, 0, obj, ownerToken);
        if (result == null) {
            return this;
        }
        // Size is adjusted by the reported delta; removing one existing key from a size-5 map
        // gives size 5 + (-1) = 4.
        return new PersistentHashMap2((TrieNode) result.node, this.size + result.sizeDelta);
    }
}
