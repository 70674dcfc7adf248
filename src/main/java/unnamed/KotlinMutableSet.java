/*
 * Combines Java's Set with the mutable collection and set marker interfaces, adding no methods.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface KotlinMutableSet extends Set, Collection, MutableCollectionMarker, MutableSetMarker {
}
