/*
 * Layout step that moves a range in the DrawPath, using the first three int arguments in order.
 */
package unnamed;

public final class DispatchSpec extends LayoutSpec {
    /**
     * Shared instance built with 3, 0 and 2 for LayoutSpec.
     */
    public static final DispatchSpec INSTANCE = new DispatchSpec(3, 0, 2);

    public DispatchSpec(int n, int align, int descent) {
        super(n, align, descent);
    }

    @Override
    public final void layout(OperationArgs args, DrawPath path, DrawTarget target, FragmentInitialBinding cursor, ItemLookup fallback) {
        path.moveRange(args.intAt(0), args.intAt(1), args.intAt(2));
    }
}
