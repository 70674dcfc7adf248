/*
 * Adapts a placement callback: given a LayoutPlaceable, it places it against the stored target at
 * offset zero, choosing the placement call from kind, and returns Unit.
 */
package unnamed;

public final class ActionDispatcher implements SingleArgFunction {


  public final int kind;
  public final PlaceableLayout target;

  public ActionDispatcher(PlaceableLayout layoutCoordinates, int i) {
    this.kind = i;
    this.target = layoutCoordinates;
  }

  @Override
  public final Object apply3(Object obj) {
    // Kinds 0 and 2, and any value outside 0 to 4, use placeRelative; kinds 1, 3 and 4 use
    // placeAt.
    int i = kind;
    LayoutPlaceable placeable1 = (LayoutPlaceable) obj;
    switch (i) {
      case 0:
        LayoutPlaceable.placeRelative(placeable1, target, 0, 0);
        break;
      case 1:
        LayoutPlaceable.placeAt(placeable1, target, 0, 0);
        break;
      case 2:
        LayoutPlaceable.placeRelative(placeable1, target, 0, 0);
        break;
      case 3:
        LayoutPlaceable.placeAt(placeable1, target, 0, 0);
        break;
      case 4:
        LayoutPlaceable.placeAt(placeable1, target, 0, 0);
        break;
      default:
        LayoutPlaceable.placeRelative(placeable1, target, 0, 0);
        break;
    }
    return Unit.INSTANCE;
  }
}
