/*
 * A LayoutSpec whose layout casts args.d(0) to SingleArgFunction and calls apply3 with args.d(1)
 * cast to DataEvent, ignoring the other four parameters.
 */
package unnamed;

public final class CallOperation extends LayoutSpec {
    public static final CallOperation DEFAULT = new CallOperation(0, 2, 1);

    @Override
    public final void layout(final rw args, final DrawPath drawPath, final DrawTarget drawTarget, final FragmentInitialBinding fragmentInitialBinding, final ItemLookup itemLookup) {
        ((SingleArgFunction) args.d(0)).apply3((DataEvent) args.d(1));
    }

    public CallOperation(final int first, final int second, final int third) {
        super(first, second, third);
    }
}
