/*
 * Holds every argument of one ComposedText.render call so that the call can be replayed later with
 * a composer supplied at that time. apply2 receives the composer and an Integer, adjusts the two
 * saved flag words, renders with the stored values and returns Unit.INSTANCE.
 */
package unnamed;

public final class ComposeTextCall implements BinaryFunction {
    public final int changed;
    public final int changedFlags;
    public final ThreeArgFunction text;
    public final float fraction;
    public final ShapeStyle shape;
    public final LayoutState state;
    public final ComposeModifier modifier;
    public final androidx.compose.runtime.internal.a content;
    public final TextStyle style;
    public final TextStyle placeholderStyle;
    public final androidx.compose.runtime.internal.a trailingContent;

    public ComposeTextCall(ComposeModifier modifier, androidx.compose.runtime.internal.a content, TextStyle style, TextStyle placeholderStyle, androidx.compose.runtime.internal.a trailingContent, ThreeArgFunction text, float fraction, ShapeStyle shape, LayoutState state, int changed, int changedFlags) {
        this.modifier = modifier;
        this.content = content;
        this.style = style;
        this.placeholderStyle = placeholderStyle;
        this.trailingContent = trailingContent;
        this.text = text;
        this.fraction = fraction;
        this.shape = shape;
        this.state = state;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object apply2(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 is forced on in the saved changed word before it goes through
        // BitMaskUtils.updateFlags; changedFlags goes through the same call without that bit.
        int updatedChanged = BitMaskUtils.updateFlags(this.changed | 1);
        int updatedFlags = BitMaskUtils.updateFlags(changedFlags);
        ComposedText.render(modifier,
                content, style, placeholderStyle, trailingContent, text, fraction,
                shape, state, composer, updatedChanged, updatedFlags);
        return Unit.INSTANCE;
    }
}
