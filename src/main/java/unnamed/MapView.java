/*
 * Presents a MapWrapper as a set: kind 0 gives its entries and any other kind its keys. Size,
 * membership, removal, iteration and clear all go straight to the same map, so removals through
 * the view change the map. add is unsupported in both modes.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends SizedSet {
    public final int kind;
    public final MapWrapper map;

    public MapView(int i2, MapWrapper map) {
        super(0);
        this.kind = i2;
        this.map = map;
    }

    @Override
    public final int computeSize() {
        switch (this.kind) {
            case 0:
                return this.map.getSize();
            default:
                return this.map.getSize();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                MapWrapper map = this.map;
                Intrinsics.checkNotNullParameter(map, "map");
                // An entry matches when the stored value equals its value, or when both are null
                // and the key is present, so a missing key is not mistaken for a null value.
                Object objGet = map.get(entry.getKey());
                if (objGet != null) {
                    return objGet.equals(entry.getValue());
                }
                return entry.getValue() == null && map.containsKey(entry.getKey());
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Both key and value are passed, so removal targets the pair rather than the key
                // alone.
                return this.map.remove(key, value);
            default:
                MapWrapper map2 = this.map;
                // The containsKey check is what lets this return false for an absent key, since
                // the result of map.remove is not used.
                if (!map2.containsKey(obj)) {
                    return false;
                }
                map2.remove(obj);
                return true;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                // A null element fails this not-null check before the unsupported-operation error
                // is thrown.
                Intrinsics.checkNotNullParameter((Map.Entry) obj, "element");
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new MapEntriesIterator(this.map);
            default:
                MapWrapper map = this.map;
                Intrinsics.checkNotNullParameter(map, "builder");
                // The key iterator is given a preallocated array of eight fresh step objects.
                TrieIteratorStep[] trieIteratorStepArr = new TrieIteratorStep[8];
                for (int i2 = 0; i2 < 8; i2++) {
                    trieIteratorStepArr[i2] = new MultimapIterator(1);
                }
                return new MapKeysIterator(map, trieIteratorStepArr);
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }
}
