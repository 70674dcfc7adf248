/*
 * Marker interface that adds nothing to ScopeMarker.
 */
package unnamed;

public interface TypedScope extends ScopeMarker {}
