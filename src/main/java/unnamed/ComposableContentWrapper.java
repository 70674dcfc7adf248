/*
 * Adapts a four-argument composable callback. invoke casts its arguments to a receiver scope, a
 * version string, the composer and a changed-flags int. It works out whether the first two
 * changed, then either skips the group or forwards both, plus the six captured values, to the o
 * method of ThemeColors.primaryColor. The six fields are set once and passed on in the same order
 * on every call.
 */
package unnamed;

public final class ComposableContentWrapper implements ComposeFunction4 {
    public final FourItemHolder firstArg;
    public final ThemeHolder secondArg;
    public final ComposeColors thirdArg;
    public final VersionLicensePadding fourthArg;
    public final FloatPair fifthArg;
    public final ShapeSet sixthArg;

    public ComposableContentWrapper(
            FourItemHolder firstArg,
            ThemeHolder secondArg,
            ComposeColors thirdArg,
            VersionLicensePadding fourthArg,
            FloatPair fifthArg,
            ShapeSet sixthArg
    ) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ComposeScope2 composeScope2 = (ComposeScope2) p1;
        String str = (String) p2;
        ComposeContext composer = (ComposeContext) p3;
        int intValue = ((Number) p4).intValue();
        Intrinsics.checkNotNullParameter(composeScope2, "<this>");
        Intrinsics.checkNotNullParameter(str, "version");

        int i = intValue;
        // If the caller left bits 1-2 at zero, the scope's change state is asked of the composer:
        // 4 if it changed, 2 if not. Bits the caller already set are kept.
        if ((i & 6) == 0) {
            int i2 = 4;
            if (!((ComposeContextImpl) composer).changed(composeScope2)) {
                i2 = 2;
            }
            i |= i2;
        }
        // Same for the version string in bits 4-5: 32 if it changed, 16 if not.
        if ((i & 48) == 0) {
            int i3 = 32;
            if (!((ComposeContextImpl) composer).changed(str)) {
                i3 = 16;
            }
            i |= i3;
        }

        // The group is skipped only when bit 0 is clear, bits 1, 4 and 7 are set and the composer
        // is skipping. Bit 7 (128) can only come from the caller: with input 0 and nothing
        // changed, i becomes 2|16 = 18, and 18 & 147 = 18, so the body runs.
        if ((i & 147) != 146 || !((ComposeContextImpl) composer).isSkipping()) {
            androidx.compose.runtime.internal.a aVar = ThemeColors.primaryColor;

            // The forwarded flags keep bits 1-3 and 4-6 of i and add a fixed constant.
            aVar.o(
                    composeScope2,
                    str,
                    this.firstArg,
                    this.secondArg,
                    this.thirdArg,
                    this.fourthArg,
                    this.fifthArg,
                    this.sixthArg,
                    composer,
                    Integer.valueOf((i & 14) | 0x6000000 | (i & 112))
            );

            return Unit.INSTANCE;
        }

        ((ComposeContextImpl) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
