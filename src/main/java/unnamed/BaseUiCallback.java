/*
 * Marker interface that adds nothing to what SuspendCallback declares.
 */
package unnamed;

public interface BaseUiCallback extends SuspendCallback {
}
