/*
 * Layout step that takes the object in scope slot 0 and hands it to the item drawer's bindData;
 * the other arguments are not used.
 */
package unnamed;

public final class ItemDrawOp extends LayoutSpec {
	public static final ItemDrawOp INSTANCE = new ItemDrawOp(0, 1, 1);

	public ItemDrawOp(int first, int second, int third) {
		super(first, second, third);
	}

	@Override
	public final void layout(DrawScope drawScope, DrawPath groupDrawer, DrawTarget itemDrawer, FragmentInitialBinding groupBinder, ItemLookup itemBinder) {
		Object viewHolder = drawScope.getObject(0);
		// 绑定数据
		itemDrawer.bindData(viewHolder);
	}
}
