/*
 * A Map that also implements rh2 and can hand out an ImmutableMapBuilder.
 */
package unnamed;

import java.util.Map;

public interface BuildableMap extends Map, rh2 {
  ImmutableMapBuilder builder();
}
