/*
 * Keeps CloseableRegistry values in an insertion-ordered map. releaseAll closes each value in that
 * order and then empties the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ObjectRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();

    public final void releaseAll() {
        LinkedHashMap linkedHashMap = this.entries;
        Iterator it = linkedHashMap.values().iterator();
        while (it.hasNext()) {
            ((CloseableRegistry) it.next()).close();
        }
        linkedHashMap.clear();
    }
}
