/*
 * Composable button that renders text in a themed, rounded button. It follows the Compose
 * restart-group protocol: it derives change bits for its arguments, skips the body when nothing
 * changed, and otherwise resolves colors and calls the Material button. At the end it registers a
 * ScopeUpdater so the button can be recomposed with the same arguments. Cached button colors are
 * stored on the theme colors group and reused.
 */
package unnamed;

public abstract class VelvezaButtonKt {
    public static final ButtonStyle defaultStyle = new ButtonStyle();

    public static final void VelvezaButton(final String text, final Supplier onClick, ButtonColors colors, Composer composer, int i) {
        int i2;
        ButtonColors _colors;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1925512329);
        // Each argument has a three-bit slot in i. When the caller left a slot at zero, this fills
        // it with 4 if the value changed or 2 if it stayed the same; onClick uses 32 or 16 and the
        // modifier 256 or 128.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(text) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        int i3 = i & 384;
        ModifierCompanion composeModifier = ModifierCompanion.instance;
        if (i3 == 0) {
            i2 |= composerImpl.changed(composeModifier) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            // The colors slot is always marked unchanged here, because its real value is settled
            // in the defaults block.
            i2 |= 1024;
        }
        // The body may be skipped only when the slots sum to 1170 (text 2, onClick 16, modifier
        // 128, colors 1024) and bit 0 is clear; any other combination runs it.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            composerImpl.startDefaults();
            int i4;
            // Unless bit 0 of i is set and the stored defaults are still valid, the colors
            // argument is replaced by the theme's primary and onPrimary. Either way, the colors
            // slot bits are cleared afterwards.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                i4 = i2 & ~7168;
                _colors = colors;
            } else {
                ProvidableLocal localColors = ThemeLocals.localColors;
                long primary = ((ButtonColorsGroup) composerImpl.consume(localColors)).primary;
                long onPrimary = ((ButtonColorsGroup) composerImpl.consume(localColors)).onPrimary;
                _colors = new ButtonColors(primary, onPrimary);
                i4 = i2 & ~7168;
            }
            composerImpl.endDefaults();
            ComposeModifier m = SizeModifiers.withMinSize(PaddingModifiers.padding(composeModifier, 0.0f, 16, 1), 180, 48, 0.0f, 12);
            CornerTreatment shape = CornerUtils.roundedCorners(10);
            long buttonContent = _colors.contentColor;
            // The content color is handed down as a provided value, so the button label picks it
            // up.
            ContentColorProvider contentColorProvider = new ContentColorProvider(buttonContent);
            ProvidedValue providedValue = new ProvidedValue(2, contentColorProvider);
            PaddingValuesImpl paddingValues = ButtonDefaultValues.contentPadding;
            long containerColor = _colors.containerColor;
            long unspecifiedColor = ColorComponents.unspecified;
            ButtonColorsGroup buttonColorsGroup = (ButtonColorsGroup) composerImpl.consume(ThemeLocals.localColors);
            ButtonColorsCache buttonColorsCache = buttonColorsGroup.buttonColorsCache;
            // The first call on a theme colors group builds the cache from the transparent, label
            // and faded disabled-label colors and stores it on the group; later calls reuse it.
            if (buttonColorsCache == null) {
                long transparent = ColorComponents.transparent;
                long labelColor = ThemeLocals.colorFor(buttonColorsGroup, MaterialAttributes.labelColor);
                long disabledBase = ThemeLocals.colorFor(buttonColorsGroup, MaterialAttributes.disabledLabelColor);
                long disabledLabel = ColorComponents.withAlpha(MaterialAttributes.disabledLabelAlpha, disabledBase);
                buttonColorsCache = new ButtonColorsCache(transparent, labelColor, transparent, disabledLabel);
                buttonColorsGroup.buttonColorsCache = buttonColorsCache;
            }
            // copy swaps in the resolved container color and passes unspecified for the other
            // three slots. The label lambda is remembered under a fixed key and captures text.
            // Shifting i4 right by 3 and masking with 14 moves onClick's change bits into the
            // callee's first slot.
            androidx.compose.material3.a.b(onClick, m, false, shape, buttonColorsCache.copy(unspecifiedColor, containerColor, unspecifiedColor, unspecifiedColor), providedValue, null, ComposableLambdas.rememberLambda(-873144251, new IndexedLambda(7, text), composerImpl), composerImpl, (i4 >> 3 & 14) | 805306368);
        } else {
            composerImpl.skipToGroupEnd();
            _colors = colors;
        }
        ComposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The updater keeps the original change bits and the resolved colors, so a later
            // recomposition of this scope replays the same call.
            endRestartGroup.updater = new ScopeUpdater(text, onClick, _colors, i);
        }
    }
}
