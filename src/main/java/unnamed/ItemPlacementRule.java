/*
 * Singleton LayoutSpec built with the arguments 0, 1 and 1. Its layout takes the first scope entry
 * as a CompositionContextHolder and records it in the binding.
 */
package unnamed;

public final class ItemPlacementRule extends LayoutSpec {
	public static final ItemPlacementRule INSTANCE = new ItemPlacementRule(0, 1, 1);

	@Override
	public final void layout(DrawScope scope, DrawPath path, DrawTarget target, FragmentInitialBinding binding, ItemLookup lookup) {
		// The same holder is appended to the entries list and also added to the entry set, in that
		// order.
		CompositionContextHolder holder = (CompositionContextHolder)scope.get(0);
		((ObjectArrayList)binding.entries).append(holder);
		((EmptyState2)binding.entrySet).add(holder);
	}

	public ItemPlacementRule(int first, int second, int third) {
		super(first, second, third);
	}
}
