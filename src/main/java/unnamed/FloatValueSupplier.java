/*
 * Supplies a scroll value of the owning ScrollingNode as a boxed Float. kind 0 reads the value
 * from scrollState, and any other kind reads the int value of scrollState.intState.
 */
package unnamed;

public final class FloatValueSupplier implements Supplier {
    public final int kind;
    public final ScrollingNode owner;

    public FloatValueSupplier(ScrollingNode scrollingNode, int i) {
        this.kind = i;
        this.owner = scrollingNode;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ScrollingNode owner = this.owner;
        switch (kind) {
            case 0:
                return Float.valueOf(owner.scrollState.getValue());
            default:
                // Reached for every kind other than 0. The int is widened to a float before
                // boxing.
                return Float.valueOf(((MutableIntStateBase) owner.scrollState.intState).getIntValue());
        }
    }
}
