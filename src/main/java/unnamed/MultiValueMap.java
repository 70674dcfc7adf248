/*
 * Contract for a map holding several values per key. put and remove act on single key-value pairs
 * and return a boolean, removeAll drops a key's whole collection and returns a collection, and
 * asMap exposes the contents as a Map.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface MultiValueMap {
    void clear();

    boolean containsKey(Object key);

    @Override
    boolean equals(Object obj);

    Collection get(Object key);

    @Override
    int hashCode();

    boolean isEmpty();

    Set keySet();

    boolean put(Object key, Object value);

    boolean remove(Object key, Object value);

    Collection removeAll(Object key);

    int size();

    Map asMap();
}
