/*
 * Stores the arguments of one of two composable calls so the call can be replayed later through
 * apply2. Each constructor fixes kind and fills the shared fields. apply2 casts its first argument
 * to Composer and ignores the second. It then calls the composable that matches kind with the
 * stored values and returns Unit.
 */
package unnamed;

public final class DeferredComposition implements BinaryFunction {
    public final androidx.compose.runtime.internal.a content;
    public final int flags;
    public final int kind;
    /**
     * primary, secondary and tertiary hold different types for each kind: title, ThreeArgFunction
     * and AppBarColors for kind 0; SizeArrangement, VerticalArrangement and HorizontalAlignment
     * for kind 1.
     */
    public final Object primary;
    public final Object secondary;
    public final ComposeModifier source;
    public final Object tertiary;
    public final int defaults;

    public DeferredComposition(ComposeModifier composeModifier, SizeArrangement sizeArrangement, VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment, int i, int i2, androidx.compose.runtime.internal.a aVar, int i3) {
        this.kind = 1;
        this.source = composeModifier;
        this.primary = sizeArrangement;
        this.secondary = verticalArrangement;
        this.tertiary = horizontalAlignment;
        this.flags = i;
        this.defaults = i2;
        this.content = aVar;
    }

    public DeferredComposition(String str, ComposeModifier composeModifier, androidx.compose.runtime.internal.a aVar, ThreeArgFunction threeArgFunction, AppBarColors appBarColors, int i, int i2) {
        this.kind = 0;
        this.primary = str;
        this.source = composeModifier;
        this.content = aVar;
        this.secondary = threeArgFunction;
        this.tertiary = appBarColors;
        this.flags = i;
        this.defaults = i2;
    }

    @Override // unnamed.BinaryFunction
    public final Object apply2(Object composer, Object i) {
        switch (this.kind) {
            case 0:
                Object obj = this.primary;
                Object obj2 = this.secondary;
                Object obj3 = this.tertiary;
                Composer c = (Composer) composer;
                // Kind 0 passes its stored flags through updateChangedFlags with the lowest bit
                // forced on, followed by defaults.
                SqlExecutor.titleBar((String) obj, this.source, this.content, (ThreeArgFunction) obj2, (AppBarColors) obj3, c, BitMaskUtils.updateChangedFlags(this.flags | 1), this.defaults);
                break;
            default:
                Object obj4 = this.primary;
                Object obj5 = this.secondary;
                Object obj6 = this.tertiary;
                Composer c2 = (Composer) composer;
                // Any other kind, including 1, passes flags and defaults as ordinary arguments and
                // uses the fixed 1572871 as its changed bits.
                ComposeUtils3.ScrollableContent(this.source, (SizeArrangement) obj4, (VerticalArrangement) obj5, (HorizontalAlignment) obj6, this.flags, this.defaults, this.content, c2, BitMaskUtils.updateChangedFlags(1572871));
                break;
        }
        return Unit.INSTANCE;
    }
}
