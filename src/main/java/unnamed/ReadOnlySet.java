/*
 * Set type that also carries the rh2 interface.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface ReadOnlySet extends Set, Collection, rh2 {
}
