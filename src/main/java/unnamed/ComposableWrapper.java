/*
 * Adapts a two-argument function call into a composable render. apply2 treats its first argument
 * as the Composer, ignores the second, and hands the four stored content functions and the wrapper
 * to SlotLayout.render.
 */
package unnamed;

public final class ComposableWrapper implements BinaryFunction {
    public final BinaryFunction startContent;
    public final BinaryFunction endContent;
    public final androidx.compose.runtime.internal.a wrapper;
    public final BinaryFunction bodyContent;
    public final BinaryFunction footerContent;

    public ComposableWrapper(BinaryFunction startContent, BinaryFunction endContent, androidx.compose.runtime.internal.a wrapper, BinaryFunction bodyContent, BinaryFunction footerContent, int flags) {
        this.startContent = startContent;
        this.endContent = endContent;
        this.wrapper = wrapper;
        this.bodyContent = bodyContent;
        this.footerContent = footerContent;
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The constant 385 goes through updateChangedFlags to produce the changed mask passed to
        // render; it does not depend on either argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(385);
        SlotLayout.render(this.startContent, this.endContent, this.wrapper, this.bodyContent, this.footerContent, composer, changed);
        return Unit.INSTANCE;
    }
}
