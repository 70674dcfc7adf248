/*
 * Declares a Collection whose elements are addressed by int keys, with keyed add, replace and set,
 * value-to-index lookups, and entry and key set views.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface IndexedCollection extends Collection {
    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    int add(int key, Object value);

    boolean replaceAt(int key, Object value);

    int setAt(int key, Object value);

    int indexOf(Object value);

    int lastIndexOf(Object value);

    Set entrySet();

    Set keySet();
}
