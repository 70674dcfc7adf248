/*
 * Holds four padding values and resolves start and end against the layout direction. Construction
 * rejects negative values, and equality compares all four through DpUtils.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class PaddingValuesImpl implements ComponentKey {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValuesImpl(float f, float f2, float f3, float f4) {
        this.start = f;
        this.top = f2;
        this.end = f3;
        this.bottom = f4;
        // The bitwise & evaluates all four comparisons, and any negative value throws. For
        // example, (0, -1, 0, 0) fails. The fields are assigned before this check. NaN also fails,
        // because every comparison with NaN is false.
        if (((((f >= 0.0f ? 1 : 0) & (f2 >= 0.0f ? 1 : 0)) & (f3 >= 0.0f ? 1 : 0)) & (f4 >= 0.0f ? 1 : 0)) == 0) {
            InlineErrors.throwIllegalArgument("Padding must be non-negative");
        }
    }

    @Override
    public final float getBottom() {
        return this.bottom;
    }

    @Override
    public final float getStart(LayoutDirection layoutDirection) {
        // In left-to-right layouts start is the leading edge. Otherwise the sides swap: with
        // start=4 and end=8, getStart(Rtl) returns 8.
        if (layoutDirection == LayoutDirection.Ltr) {
            return this.start;
        }
        return this.end;
    }

    @Override
    public final float getEnd(LayoutDirection layoutDirection) {
        // This mirrors getStart, so getEnd(Rtl) returns the stored start.
        if (layoutDirection == LayoutDirection.Ltr) {
            return this.end;
        }
        return this.start;
    }

    @Override
    public final float getTop() {
        return this.top;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PaddingValuesImpl)) {
            return false;
        }
        // The check returns false on the first side that differs. Only another PaddingValuesImpl
        // can be equal, and null gives false.
        if (!DpUtils.isEqual(this.start, ((PaddingValuesImpl) obj).start) || !DpUtils.isEqual(this.top, ((PaddingValuesImpl) obj).top) || !DpUtils.isEqual(this.end, ((PaddingValuesImpl) obj).end) || !DpUtils.isEqual(this.bottom, ((PaddingValuesImpl) obj).bottom)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The start, top and end hashes are folded in order with multiplier 31, and the bottom
        // hash is added last. Two paddings with the same values in a different order hash
        // differently.
        return Float.hashCode(this.bottom) + ProcessUtils.hashFloat(ProcessUtils.hashFloat(Float.hashCode(this.start) * 31, this.top, 31), this.end, 31);
    }

    @Override
    public final String toString() {
        return "PaddingValues(start=" + DpUtils.describe(this.start) + ", top=" + DpUtils.describe(this.top) + ", end=" + DpUtils.describe(this.end) + ", bottom=" + DpUtils.describe(this.bottom) + ")";
    }
}
