/*
 * Process-wide synchronized map with weakly held keys, so an entry can be dropped once its key is
 * no longer strongly reachable.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakCache {
    public static final Map cache = Collections.synchronizedMap(new WeakHashMap<>());
}
