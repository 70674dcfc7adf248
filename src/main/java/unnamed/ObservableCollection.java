/*
 * Interface merging ReadOnlySet, Collection and MappedMarker, adding no methods.
 */
package unnamed;

import java.util.Collection;

public interface ObservableCollection extends ReadOnlySet, Collection, MappedMarker {
}
