package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface MultiValueMap {
    void clear();

    boolean containsKey(Object obj);

    @Override
    boolean equals(Object obj);

    Collection get(Object obj);

    @Override
    int hashCode();

    boolean isEmpty();

    Set keySet();

    boolean put(Object obj, Object obj2);

    boolean remove(Object obj, Object obj2);

    Collection removeAll(Object obj);

    int size();

    Map asMap();
}
