/*
 * Read-only set view over a PersistentHashMap2 that acts on its entries in mode 0 and on its keys
 * in any other mode. For entries, contains looks up the entry's key and compares values; for keys
 * it delegates to containsKey. The size is the map's size in both modes. iterator walks the map's
 * root trie with a MapTrieIterator given eight TrieEntryStep objects, built with flag 0 in mode 0
 * and flag 1 otherwise.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends BaseSet implements ReadOnlySet {
    public final int mode;
    public final PersistentHashMap2 map;

    public MapEntrySetView(PersistentHashMap2 map, int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.mode) {
            case 0:
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object key = entry.getKey();
                    PersistentHashMap2 persistentMap = this.map;
                    Object value = persistentMap.get(key);
                    // A non-null stored value must equal the entry's value; for example, map {a=1}
                    // contains a=1 but not a=2.
                    if (value != null) {
                        return value.equals(entry.getValue());
                    }
                    // A null lookup is ambiguous, because the key may be absent or mapped to null,
                    // so containsKey settles it: {a=null} contains a=null while {} does not.
                    if (entry.getValue() == null && persistentMap.containsKey(entry.getKey())) {
                        return true;
                    }
                    return false;
                }
                return false;
            default:
                return this.map.containsKey(element);
        }
    }

    @Override
    public final int getSize() {
        switch (this.mode) {
            case 0:
                return this.map.getSize();
            default:
                return this.map.getSize();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                TrieNode root = this.map.root;
                TrieIteratorStep[] steps = new TrieIteratorStep[8];
                for (int i = 0; i < 8; i++) {
                    steps[i] = new TrieEntryStep(0);
                }
                return new MapTrieIterator(root, steps);
            default:
                TrieNode root2 = this.map.root;
                TrieIteratorStep[] steps2 = new TrieIteratorStep[8];
                for (int i2 = 0; i2 < 8; i2++) {
                    steps2[i2] = new TrieEntryStep(1);
                }
                return new MapTrieIterator(root2, steps2);
        }
    }
}
