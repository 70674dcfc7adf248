/*
 * Provides six values to content through CompositionProviders.provide: colors, typography, a
 * ripple config, shapes, a ColorStateHolder built from colors.baseColor, and composeColors.
 * ThemedContentWithDefaults gets typography, and on one path shapes and composeColors, from
 * composerImpl.j. It then calls ThemedContent, remapping its flag bits to ThemedContent's longer
 * parameter list.
 */
package unnamed;

public abstract class ThemeComponents {
    /**
     * Built once in the static block from InstanceFactory(23); ThemedContent provides typography
     * under it, and ThemedContentWithDefaults reads it back.
     */
    public static final ThemeLocal LocalThemeProvider;

    static {
        kotlin.a.a(new InstanceFactory(22));
        InstanceFactory factory = new InstanceFactory(23);
        LocalThemeProvider = new ThemeLocal(factory);
    }

    public static final void ThemedContent(ThemeColors colors, Typography typography, Shapes2 shapes, ComposeColors composeColors, androidx.compose.runtime.internal.a content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(904511636);
        int dirty;
        // Each parameter owns a 3-bit group of changed and dirty, shifted by 3 for each position
        // (6, 48, 384, 3072, 24576); a group the caller left empty is filled with 4 or 2 depending
        // on the f or h result for that argument.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.f(typography) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.f(shapes) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.f(composeColors) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.h(content) ? 16384 : 8192;
        }
        // Mask 9363 keeps bit 0 and the low bit of every group, and it equals 9362 only when each
        // group holds 2 and bit 0 is clear. For example, changed = 0 with every f and h false
        // gives 9362, so the else branch runs; if colors gives 4 instead, the masked value is 9360
        // and the body runs.
        if (composerImpl.O(dirty & 1, (dirty & 9363) != 9362)) {
            composerImpl.T();
            if ((changed & 1) != 0 && !composerImpl.y()) {
                composerImpl.R();
            }
            composerImpl.q();
            RippleConfig defaultRippleConfig = RippleDefaults.create();
            long baseColor = colors.baseColor;
            boolean colorChanged = composerImpl.e(baseColor);
            Object remembered = composerImpl.L();
            // The holder, which pairs baseColor with withAlpha(0.4f, baseColor), is rebuilt and
            // passed to h0 only when colorChanged is true or L returned ComposerConstants.EMPTY;
            // otherwise the object from L is reused.
            if (colorChanged || remembered == ComposerConstants.EMPTY) {
                remembered = new ColorStateHolder(baseColor, ColorComponents.withAlpha(0.4f, baseColor));
                composerImpl.h0(remembered);
            }
            ProvidedValue[] providers = new ProvidedValue[6];
            ColorStateHolder colorStateHolder = (ColorStateHolder) remembered;
            providers[0] = ContentColorTheme.LocalContentColor.provides(colors);
            providers[1] = LocalThemeProvider.provides(typography);
            providers[2] = RippleTheme.LocalRipple.provides(defaultRippleConfig);
            providers[3] = ShapeLocals.LOCAL.provides(shapes);
            providers[4] = TextFieldDefaults.shape.provides(colorStateHolder);
            providers[5] = ComposeColorLocals.LOCAL.provides(composeColors);
            CompositionProviders.provide(providers, ComposeUtils.rememberLambdaHolder(-1750539308, new ContentLambda2(composeColors, content, 3), composerImpl), composerImpl, 56);
        } else {
            composerImpl.R();
        }
        ComposeScope scope = composerImpl.r();
        if (scope != null) {
            // The update object receives the original changed value, not dirty.
            scope.d = new ThemedContentUpdate(colors, typography, shapes, composeColors, content, changed);
        }
    }

    public static final void ThemedContentWithDefaults(ThemeColors colors, Shapes2 shapes, ComposeColors composeColors, androidx.compose.runtime.internal.a content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(-449719819);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Unlike ThemedContent, the shapes and composeColors groups get the fixed values 16 and
        // 128 without any check on the arguments, and 1171/1170 apply the 9363/9362 test to four
        // groups.
        if ((changed & 48) == 0) {
            dirty |= 16;
        }
        if ((changed & 384) == 0) {
            dirty |= 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(content) ? 2048 : 1024;
        }
        Shapes2 resolvedShapes;
        ComposeColors resolvedColors;
        if (composerImpl.O(dirty & 1, (dirty & 1171) != 1170)) {
            composerImpl.T();
            if ((changed & 1) != 0 && !composerImpl.y()) {
                composerImpl.R();
            } else {
                // On this path, the shapes and composeColors arguments are replaced by the
                // composerImpl.j results for their locals.
                shapes = (Shapes2) composerImpl.j(ShapeLocals.LOCAL);
                composeColors = (ComposeColors) composerImpl.j(ComposeColorLocals.LOCAL);
            }
            // ~0x3f0 clears bits 4 to 9. The flags passed on keep bits 1 to 3 for colors and move
            // content's group from bits 10-12 to 13-15, its slot in ThemedContent; for example,
            // 2048 becomes 16384.
            int defaultsDirty = dirty & ~0x3f0;
            resolvedShapes = shapes;
            resolvedColors = composeColors;
            composerImpl.q();
            ThemedContent(colors, (Typography) composerImpl.j(LocalThemeProvider), resolvedShapes, resolvedColors, content, composerImpl, defaultsDirty & 14 | defaultsDirty << 3 & 57344);
        } else {
            composerImpl.R();
            resolvedColors = composeColors;
            resolvedShapes = shapes;
        }
        ComposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ThemedDefaultsUpdate(colors, resolvedShapes, resolvedColors, content, changed);
        }
    }
}
