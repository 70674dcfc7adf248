/*
 * Wraps an Android BlendModeColorFilter together with the packed color and blend-mode code it was
 * built from. Equality, hashing and the text form use only those two inputs and ignore the
 * platform filter object.
 */
package unnamed;

import android.graphics.BlendModeColorFilter;

public final class BlendModeColorFilterHolder {
    public final BlendModeColorFilter filter;
    public final long color;
    public final int blendMode;

    public BlendModeColorFilterHolder(long color, int blendMode) {
        // The long color is converted to an ARGB int and the int code to a platform blend mode.
        // The filter is built once here and never replaced, because the field is final.
        BlendModeColorFilter newFilter = new BlendModeColorFilter(ColorUtils.toArgb(color), BlendModeUtils.toAndroidBlendMode(blendMode));
        this.filter = newFilter;
        this.color = color;
        this.blendMode = blendMode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BlendModeColorFilterHolder)) return false;
        BlendModeColorFilterHolder that = (BlendModeColorFilterHolder) o;
        long thatColor = that.color;
        // Colors are compared through ColorComponents.colorsEqual rather than ==, and the blend
        // mode must match exactly.
        return ColorComponents.colorsEqual(this.color, thatColor) && this.blendMode == that.blendMode;
    }

    @Override
    public final int hashCode() {
        int stable = ColorComponents.STABLE;
        // The color hash is multiplied by 31 and the blend mode is added. For example, color 1 and
        // blend mode 3 give 31 * 1 + 3 = 34.
        return Integer.hashCode(this.blendMode) + (Long.hashCode(this.color) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BlendModeColorFilter(color=");
        ViewInflater.appendColor(this.color, sb, ", blendMode=");
        return sb.append((Object) BlendModeNames.describe(this.blendMode)).append(')').toString();
    }
}
