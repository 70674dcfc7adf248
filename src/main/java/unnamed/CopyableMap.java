/*
 * A Map that can produce a copy of itself as another CopyableMap.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public interface CopyableMap extends Map {
    @Override
    Set values();

    CopyableMap copy();
}
