/*
 * Holds one process-wide map that keeps insertion order, shared through a static field.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CacheHolder2 {
   public static final LinkedHashMap cache = new LinkedHashMap<>();
}
