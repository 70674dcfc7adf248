/*
 * The constructor fixes one of two modes. Mode 1 keeps SequentialFontVariation.STRUCTURAL_EQUALITY
 * as the holder. Mode 0 wraps a Mapper in a ComputedValueHolder. Both a() and b() switch on that
 * mode to decide what they build or return.
 */
package unnamed;

public final class ComposeSubcomposition extends androidx.compose.runtime.g {
    public final int mode;
    public final Object holder;

    public ComposeSubcomposition(Supplier mapper) {
        super(mapper);
        this.mode = 1;
        this.holder = SequentialFontVariation.STRUCTURAL_EQUALITY;
    }

    /**
     * Mode 0 gives the superclass a fresh DefaultValueFactory(10) and keeps the
     * ComputedValueHolder, which b() later returns as its Transformer.
     */
    public ComposeSubcomposition(Mapper mapper) {
        super(new DefaultValueFactory(10));
        this.mode = 0;
        this.holder = new ComputedValueHolder(mapper);
    }

    @Override
    public final CompoundButtonHelper a(Object holder) {
        switch (this.mode) {
            case 0:
                // Mode 0 passes null where mode 1 passes a checker; in both modes the third
                // argument is true only when the given value is null.
                return new CompoundButtonHelper(this, holder, holder == null, null, true);
            default:
                // Mode 1 casts the stored STRUCTURAL_EQUALITY holder to EqualityChecker and hands
                // it to the new CompoundButtonHelper.
                return new CompoundButtonHelper(this, holder, holder == null, (EqualityChecker) this.holder, true);
        }
    }

    @Override
    public Transformer b() {
        switch (this.mode) {
            case 0:
                return (ComputedValueHolder) this.holder;
            default:
                return super.b();
        }
    }
}
