/*
 * A layout operation with a shared DEFAULT instance built from (0, 1, 1); layout appends operation
 * argument 0 to the binding's items list and ignores its other inputs.
 */
package unnamed;

public final class ValueWriter2 extends LayoutSpec {
    public static final ValueWriter2 DEFAULT = new ValueWriter2(0, 1, 1);

    @Override
    public final void layout(OperationArgs operationArgs, DrawPath drawPath, DrawTarget drawTarget, FragmentInitialBinding fragmentInitialBinding, ItemLookup itemLookup) {
        Argument argument = (Argument) operationArgs.getArgument(0);
        ((ObjectArrayList) fragmentInitialBinding.items).append(argument);
    }

    public ValueWriter2(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
