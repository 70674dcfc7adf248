/*
 * Converts between two units with a fixed font-scale factor, and acts as a value type whose
 * equality, hash and text all depend only on that factor.
 */
package unnamed;

public final class LinearFontScaleConverter implements FloatTransform {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public float toPixels(float fontUnitValue) {
        // Example: with fontScale 2, toPixels(32) gives 16 and toDp(16) gives 32, so the two
        // methods undo each other. A fontScale of 0 gives infinity or NaN here.
        return fontUnitValue / fontScale;
    }

    @Override
    public float toDp(float fontUnitValue) {
        return fontUnitValue * fontScale;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinearFontScaleConverter)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which is
        // consistent with Float.hashCode.
        return Float.compare(fontScale, ((LinearFontScaleConverter) o).fontScale) == 0;
    }

    public int hashCode() {
        return Float.hashCode(fontScale);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LinearFontScaleConverter(fontScale=");
        return ProcessUtils.appendFloatChar(builder, fontScale, ')');
    }
}
