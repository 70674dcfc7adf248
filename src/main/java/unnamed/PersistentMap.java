/*
 * Immutable hash-trie map from androidx.compose.runtime.g keys to LocalValueHolder values. put
 * returns this same map when the trie reports no change; otherwise it returns a new map over the
 * new root, with the size adjusted by the reported delta. Both builder methods start a
 * PersistentMapBuilder from this map. The lookup overrides give the miss answer for keys or values
 * of other types before reaching the typed lookups.
 */
package unnamed;

import java.util.Map;

public final class PersistentMap extends PersistentHashMap2 implements CompositeSource, Map {
    /**
     * Shared empty map: the empty trie with size 0.
     */
    public static final PersistentMap EMPTY2 = new PersistentMap(TrieNode.EMPTY, 0);

    public PersistentMap(TrieNode root, int size) {
        super(root, size);
    }

    @Override
    public final MapBuilder createBuilder() {
        PersistentMapBuilder persistentMapBuilder = new PersistentMapBuilder(this);
        persistentMapBuilder.map = this;
        return persistentMapBuilder;
    }

    @Override
    public final ImmutableMapBuilder builder() {
        PersistentMapBuilder persistentMapBuilder = new PersistentMapBuilder(this);
        persistentMapBuilder.map = this;
        return persistentMapBuilder;
    }

    public final PersistentMap put(androidx.compose.runtime.g key, LocalValueHolder value) {
        int hashCode = key.hashCode();
        AlertDialogBuilder result = this.root.put(hashCode, 0, key, value);
        // A null result means the trie is unchanged, so the same instance is returned.
        if (result == null) {
            return this;
        }
        return new PersistentMap((TrieNode) result.node, this.size + result.sizeDelta);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof androidx.compose.runtime.g)) {
            return defaultValue;
        }
        // Uses the Map default, which returns the value from get, or defaultValue when the key is
        // absent.
        return (LocalValueHolder) Map.super.getOrDefault((androidx.compose.runtime.g) key, (LocalValueHolder) defaultValue);
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (obj instanceof androidx.compose.runtime.g) {
            return super.containsKey((androidx.compose.runtime.g) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof LocalValueHolder) {
            return super.containsValue((LocalValueHolder) obj);
        }
        return false;
    }

    @Override
    public final Object get(Object obj) {
        if (obj instanceof androidx.compose.runtime.g) {
            return (LocalValueHolder) super.get((androidx.compose.runtime.g) obj);
        }
        return null;
    }
}
