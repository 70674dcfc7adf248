/*
 * Declares no members; joins DelegatingNode with four listener and provider interfaces.
 */
package unnamed;

public abstract class BaseAbstractWidget extends DelegatingNode
  implements LayoutNodeListener, DrawingNode, SemanticsProvider, Refreshable {
}
