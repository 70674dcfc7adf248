/*
 * Abstract type joining DelegateNodeBase with the ShapeModifier contract; it declares no members.
 */
package unnamed;

public abstract class AbstractShapeWrapper extends DelegateNodeBase implements ShapeModifier {
}
