/*
 * Marker type joining BuildableMap and DataSource. It adds no members of its own.
 */
package unnamed;

public interface CompositeSource extends BuildableMap, DataSource {
}
