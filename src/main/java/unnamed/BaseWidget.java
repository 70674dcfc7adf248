/*
 * Abstract delegating node joining the attach, draw, measure and refresh contracts, adding no
 * members.
 */
package unnamed;

public abstract class BaseWidget extends DelegatingNode implements AttachableNode, DrawableNode, MeasurableNode, Refreshable {
}
