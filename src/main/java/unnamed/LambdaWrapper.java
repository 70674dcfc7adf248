/*
 * Stores the arguments of one of three composable calls so that the call can be replayed later.
 * Each constructor fixes kind and spreads its arguments over generic Object fields. apply2 casts
 * those fields back by kind and passes them, with the supplied Composer, to the matching function.
 * The Object fields hold different types per kind, so kind and field contents must be set
 * together, as each constructor does.
 */
package unnamed;

public final class LambdaWrapper implements BinaryFunction {

    /**
     * Is 0, 1 or 2, set by the constructor. apply2 treats any value other than 0 and 1 as 2.
     */
    public final int kind;

    public final Object primary;
    public final androidx.compose.runtime.internal.a contentLambda;
    public final Object secondary;
    public final Object tertiary;
    public final boolean enabled;
    public final Object quaternary;
    public final int flags;

    /**
     * Parameter names do not follow the fields: isHighlight lands in enabled and colorScheme in
     * tertiary.
     */
    public LambdaWrapper(ComposeModifier modifier, Supplier onClick, boolean isHighlight, OutlineFactory colorScheme, ComposeContext content, androidx.compose.runtime.internal.a callbacks, int bitmask) {
        this.kind = 1;
        this.primary = modifier;
        this.secondary = onClick;
        this.enabled = isHighlight;
        this.tertiary = colorScheme;
        this.quaternary = content;
        this.contentLambda = callbacks;
        this.flags = bitmask;
    }

    public LambdaWrapper(ComposeLayout content, ComposeSlot sortBy, CoroutineScope onItemHeaderClick, boolean state, ValueSetter callbacks, androidx.compose.runtime.internal.a filters, int bitmask) {
        this.kind = 0;
        this.primary = content;
        this.secondary = sortBy;
        this.tertiary = onItemHeaderClick;
        this.enabled = state;
        this.quaternary = callbacks;
        this.contentLambda = filters;
        this.flags = bitmask;
    }

    public LambdaWrapper(ComposeLayout modifier, androidx.compose.runtime.internal.a contentLambda, ComposeSlot bodyContent, ComposeModifier floatingActionButton, boolean snackbarHost, androidx.compose.runtime.internal.a topBar, int bitmask) {
        this.kind = 2;
        this.primary = modifier;
        this.contentLambda = contentLambda;
        this.secondary = bodyContent;
        this.tertiary = floatingActionButton;
        this.enabled = snackbarHost;
        this.quaternary = topBar;
        this.flags = bitmask;
    }

    // Re-invokes the captured composable with the stored arguments.
    @Override
    public final Object apply2(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        switch (this.kind){
            // Every branch passes the stored values back in the same order its constructor
            // received them, followed by the Composer and the mask. flags | 1 sets the lowest bit
            // before BitMaskUtils.updateChangedFlags receives the mask, and the stored field is
            // left unchanged.
            case 0 -> ComposeRenderer.render((ComposeLayout) this.primary, (ComposeSlot) this.secondary, (CoroutineScope) this.tertiary, this.enabled, (ValueSetter) this.quaternary, this.contentLambda, composer, BitMaskUtils.updateChangedFlags(this.flags | 1));
            case 1 -> SettingsComposablesKt.settingsItem((ComposeModifier) this.primary, (Supplier) this.secondary, this.enabled, (OutlineFactory) this.tertiary, (ComposeContext) this.quaternary, this.contentLambda, composer, BitMaskUtils.updateChangedFlags(this.flags | 1));
            default -> ComposeHost.hostContent((ComposeLayout) this.primary, this.contentLambda, (ComposeSlot) this.secondary, (ComposeModifier) this.tertiary, this.enabled, (androidx.compose.runtime.internal.a) this.quaternary, composer, BitMaskUtils.updateChangedFlags(this.flags | 1));
        }
        return Unit.a;
    }
}
