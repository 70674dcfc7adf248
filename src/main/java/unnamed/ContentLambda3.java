/*
 * Composable content lambda that takes a receiver scope, a Composer and a changed bit mask; the
 * constructor used fixes its kind. Kind 0 draws the LibraryInfo name as one Text, padded by the
 * chip style's current padding and styled with the local text style. Kind 1 runs two stored
 * composable lambdas one after the other against the same FlowRowScope. Both kinds return Unit and
 * skip their work when the mask and the composer allow it.
 */
package unnamed;

public final class ContentLambda3 implements ComposeContentFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    public ContentLambda3(ChipStyle first, LibraryInfo second, LibraryChipOption option) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    public ContentLambda3(androidx.compose.runtime.internal.a first, androidx.compose.runtime.internal.a second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        switch (kind) {
            case 0: {
                FlowScope scope = (FlowScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changed).intValue();
                ComposerImpl composerImpl;
                // Kind 0 skips only when the masked bits read exactly 16 and the composer is in
                // skipping mode; any other combination draws the text again.
                if ((intValue & 0x11) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ContentPadding padding = (ContentPadding) ((DefaultChipStyle) (ChipStyle) this.first).paddingState.value;
                    Modifier modifier = PaddingModifiers.padding(EmptyModifier.INSTANCE, padding);
                    String name = ((LibraryInfo) this.second).name;
                    ComposerImpl textComposer = (ComposerImpl) composer;
                    // The local text style is read inside its own replace group, and that group is
                    // closed before Text is called.
                    textComposer.startReplaceGroup(54305593);
                    TextStyle style = (TextStyle) textComposer.consume(TextComposables.localTextStyle);
                    textComposer.end(false);
                    TextComposables.text(name, modifier, 0L, 0L, null, 0L, new TextAlign(3), 0L, 2, false, 1, 0, style,
                            textComposer, 0, 3072, 54780);
                }
                return Unit.INSTANCE;
            }
            default: {
                FlowRowScope scope = (FlowRowScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changed).intValue();
                // When the receiver bits are all zero, the receiver's state is unknown, so the
                // composer is asked: a changed scope adds 4 and an unchanged one adds 2. For
                // example, a changed value of 0 with an unchanged scope becomes 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                }
                ComposerImpl composerImpl;
                // Skipping needs bits 1 and 4 set and bit 0 clear (value 18). With only the 2 from
                // the step above, 2 & 0x13 is 2, so both lambdas still run.
                if ((intValue & 0x13) == 18 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Only the receiver bits are passed on, so both lambdas see the same scope
                    // state.
                    int changedBits = intValue & 0xe;
                    ((androidx.compose.runtime.internal.a) this.first).h(scope, composer, changedBits);
                    ((androidx.compose.runtime.internal.a) this.second).h(scope, composer, changedBits);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
