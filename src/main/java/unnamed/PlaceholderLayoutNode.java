/*
 * The layout step renders drawPath onto drawTarget with 0, then calls finish on that target.
 * DEFAULT is a shared instance built with 0, 0 and 3.
 */
package unnamed;

public final class PlaceholderLayoutNode extends LayoutSpec {

    public static final PlaceholderLayoutNode DEFAULT = new PlaceholderLayoutNode(0, 0, 3);

    public PlaceholderLayoutNode(int placeholderId, int layoutResId, int variableId) {
        super(placeholderId, layoutResId, variableId);
    }

    @Override
    public void layout(rw scope, DrawPath drawPath, DrawTarget drawTarget, FragmentInitialBinding fragmentInitialBinding, ItemLookup itemLookup) {
        PathRenderer.render(drawTarget, drawPath, 0);
        drawTarget.finish();
    }
}
