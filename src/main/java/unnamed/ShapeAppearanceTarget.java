/*
 * Single-method contract for receiving a ShapeAppearance2 model.
 */
package unnamed;

public interface ShapeAppearanceTarget {
  void setShapeAppearanceModel(ShapeAppearance2 model);
}
