/*
 * Stores the arguments for a lazy-list composable call and replays them when invoked with a
 * Composer. The two constructors store the same eleven values, taking them in different orders,
 * and set variant to 0 or 1. apply2 then passes the stored values, in one fixed order, to
 * LazyListComposables.lazyList for variant 0 or to the lazy package's a.a otherwise.
 */
package unnamed;

public final class ComposeLambda2 implements BinaryFunction {
    /**
     * Set to 0 by the first constructor and 1 by the second; apply2 treats any value other than 0
     * like 1.
     */
    public final int variant;
    public final ComposeModifier modifier;
    public final androidx.compose.foundation.lazy.b state;
    public final ComponentKey componentKey;
    public final ListArrangement arrangement;
    public final HorizontalBias horizontalBias;
    public final ListPadding padding;
    public final boolean flag;
    public final androidx.compose.foundation.c effect;
    public final SingleArgFunction mapper;
    public final int changedFlags;
    public final int extraFlags;

    public ComposeLambda2(ComposeModifier composeModifier, androidx.compose.foundation.lazy.b state, ComponentKey componentKey, ListArrangement arrangement, HorizontalBias horizontalBias, ListPadding padding, boolean flag, androidx.compose.foundation.c effect, SingleArgFunction singleArgFunction, int changedFlags, int extraFlags) {
        this.variant = 0;
        this.modifier = composeModifier;
        this.state = state;
        this.componentKey = componentKey;
        this.arrangement = arrangement;
        this.horizontalBias = horizontalBias;
        this.padding = padding;
        this.flag = flag;
        this.effect = effect;
        this.mapper = singleArgFunction;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * Differs from the first constructor only in parameter order, so callers must pass padding,
     * flag and effect before horizontalBias and arrangement.
     */
    public ComposeLambda2(ComposeModifier composeModifier, androidx.compose.foundation.lazy.b state, ComponentKey componentKey, ListPadding padding, boolean flag, androidx.compose.foundation.c effect, HorizontalBias horizontalBias, ListArrangement arrangement, SingleArgFunction singleArgFunction, int changedFlags, int extraFlags) {
        this.variant = 1;
        this.modifier = composeModifier;
        this.state = state;
        this.componentKey = componentKey;
        this.padding = padding;
        this.flag = flag;
        this.effect = effect;
        this.horizontalBias = horizontalBias;
        this.arrangement = arrangement;
        this.mapper = singleArgFunction;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * The first argument must be a Composer; the second is never read. changedFlags always gets
     * bit 0 set before BitMaskUtils.updateFlags, so 6 becomes 7. Variant 0 passes extraFlags as
     * stored, while the other variant also runs it through updateFlags. The method always returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object apply2(Object first, Object second) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) first;
                LazyListComposables.lazyList(BitMaskUtils.updateFlags(changedFlags | 1), extraFlags, arrangement, horizontalBias, composer, padding, mapper, modifier, componentKey, effect, state, flag);
                break;
            }
            default: {
                Composer composer2 = (Composer) first;
                androidx.compose.foundation.lazy.a.a(BitMaskUtils.updateFlags(changedFlags | 1), BitMaskUtils.updateFlags(extraFlags), arrangement, horizontalBias, composer2, padding, mapper, modifier, componentKey, effect, state, flag);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
