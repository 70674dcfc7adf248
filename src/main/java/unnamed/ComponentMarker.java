/*
 * Marker interface that extends ComponentBase and adds no methods of its own.
 */
package unnamed;

public interface ComponentMarker extends ComponentBase {
}
