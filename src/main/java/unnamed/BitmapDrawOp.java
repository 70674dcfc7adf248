/*
 * Layout step that reads an optional integer offset and a PendingChanges object from the draw
 * scope, then runs those changes with the drawers and binders it was given.
 */
package unnamed;

public final class BitmapDrawOp extends LayoutSpec {
    public static final BitmapDrawOp INSTANCE = new BitmapDrawOp(0, 2, 1);

    public BitmapDrawOp(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void layout(DrawScope drawScope, DrawPath groupDrawer, DrawTarget itemDrawer, FragmentInitialBinding groupBinder, ItemLookup itemBinder) {
        // Slot 1 may be empty, and then the offset stays 0 and the group drawer is used unwrapped.
        IntHolder offsetHolder = (IntHolder) drawScope.getObject(1);
        int offset = 0;
        if (offsetHolder != null) {
            offset = offsetHolder.value;
        }

        // A positive offset wraps the target together with that offset
        if (offset > 0) {
            groupDrawer = new KeyedFactoryResult(groupDrawer, offset);
        }

        ((PendingChanges) drawScope.getObject(0)).execute(groupDrawer, itemDrawer, groupBinder, itemBinder != null ? new ExistView(4, itemBinder, itemDrawer) : null);
    }
}
