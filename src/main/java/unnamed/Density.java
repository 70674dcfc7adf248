/*
 * Converts between dp, pixels and sp using the implementor's density and font scale. Sp values are
 * packed longs tagged with unit type 4294967296L, and spToFontPx and spToPx report a failure for
 * any other tag. Sizes pack the width as float bits in the high 32 bits and the height in the low
 * 32 bits. At font scales of 1.03 and above, a transform from FontScaleTables replaces plain
 * division or multiplication by the font scale when one exists.
 */
package unnamed;

public interface Density {

    float getDensity();


    float getFontScale();


    /**
     * For example, with density 2.5, 10 dp becomes 25 px.
     */
    default float dpToPx(float dp) {
        return dp * getDensity();
    }


    default long dpToSp(float dp) {
        // The argument is divided by density before toSp, so with density 2 and font scale 1, 8
        // gives an Sp of 4.
        return toSp(pxToDp(dp));
    }


    default long toSp(float pixels) {
        float[] FONT_SCALE_THRESHOLDS = FontScaleTables.THRESHOLDS;
        // From a font scale of 1.03 on, a non-linear table may be used
        if (getFontScale() >= 1.03f) {
            FloatTransform transform = FontScaleTables.forScale(getFontScale());
            if (transform != null) {
                return TextUnits.pack(transform.toPixels(pixels), 4294967296L);
            }
        }
        return TextUnits.pack(pixels / getFontScale(), 4294967296L);
    }


    default float intToDp(int value) {
        return value / getDensity();
    }


    default float pxToDp(float value) {
        return value / getDensity();
    }

    /**
     * Inverse of toSp: it multiplies the sp value by the font scale, or uses the transform's toDp
     * at scales of 1.03 and above. For example, 20 sp at scale 1.5 gives 30.
     */
    default float spToFontPx(long sp) {
        if (!TextUnitTypes.equal(TextUnitBits.type(sp),
                4294967296L)) {
            Checks.reportFailure("Only Sp can convert to Px");
        }
        float[] FONT_SCALE_THRESHOLDS = FontScaleTables.THRESHOLDS;
        if (getFontScale() >= 1.03f) {
            FloatTransform transform = FontScaleTables.forScale(getFontScale());
            if (transform != null) {
                return transform.toDp(TextUnitBits.value(sp));
            }
        }
        return TextUnitBits.value(sp) * getFontScale();
    }

    // Converts an Sp value to pixels.
    default float spToPx(long sp) {
        if (!TextUnitTypes.equal(TextUnitBits.type(sp),
                4294967296L)) {
            Checks.reportFailure("Only Sp can convert to Px");
        }
        return dpToPx(spToFontPx(sp));
    }


    default long sizeDpToPx(long size) {
        // 9205357640488583168L marks an unspecified size
        if (size == 9205357640488583168L) {
            // The sentinel passes through unchanged. Any other size has each half scaled, so 10x5
            // at density 2 becomes 20x10.
            return 9205357640488583168L;
        }
        float width = dpToPx(Float.intBitsToFloat((int) (size >> 32)));
        float height = dpToPx(Float.intBitsToFloat((int) (size & 0xFFFFFFFF)));
        // The height bits are masked to 32 bits so that a negative height's sign extension cannot
        // overwrite the width in the high half.
        return ((long) Float.floatToRawIntBits(width)) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
    }


    default long pxSizeToDp(long size) {
        if (size != 9205357640488583168L) {
            return PasscodeLockLabels.packFloats(pxToDp(Float.intBitsToFloat((int) (size >> 32))),
                    pxToDp(Float.intBitsToFloat((int) (size & 0xFFFFFFFF))));
        }
        return 9205357640488583168L;
    }

    default int roundDpToPx(float dp) {
        float value = dpToPx(dp);
        // Both positive and negative infinity map to Integer.MAX_VALUE, and NaN rounds to 0.
        if (Float.isInfinite(value)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(value);
    }

    // Converts an Sp value to whole pixels.
    default int roundSpToPx(long sp) {
        return Math.round(spToPx(sp));
    }


}
