/*
 * Immutable rounded rectangle holding four edge coordinates and four corner radii. Each radius
 * packs two floats into a long. Equality, hashing and text form compare the edges as floats and
 * the radii through the corner helpers.
 */
package unnamed;

public final class RoundRect {
    public final float bottom;
    /**
     * Each radius long holds x in its high 32 bits and y in its low 32 bits.
     */
    public final long bottomLeftRadius;
    public final long bottomRightRadius;
    public final float left;
    public final float right;
    public final float top;
    public final long topLeftRadius;
    public final long topRightRadius;

    static {
        // The factory's result is discarded; only the call's side effects, if any, remain.
        RoundRectFactory.create(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    /**
     * Values are stored without checks, so right less than left gives a negative width.
     */
    public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius,
            long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    /**
     * For example, top 10 and bottom 40 give a height of 30.
     */
    public final float getHeight() {
        return this.bottom - this.top;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundRect)) {
            return false;
        }
        RoundRect roundRect = (RoundRect) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        if (Float.compare(this.left, roundRect.left) == 0 && Float.compare(this.top, roundRect.top) == 0 && Float.compare(this.right, roundRect.right) == 0 && Float.compare(this.bottom, roundRect.bottom) == 0 && CornerRadiusUtils.areEqual(this.topLeftRadius, roundRect.topLeftRadius) && CornerRadiusUtils.areEqual(this.topRightRadius, roundRect.topRightRadius) && CornerRadiusUtils.areEqual(this.bottomRightRadius, roundRect.bottomRightRadius) && CornerRadiusUtils.areEqual(this.bottomLeftRadius, roundRect.bottomLeftRadius)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each edge is folded in with multiplier 31 in a fixed order, so swapping two edges
        // changes the hash.
        int result = ProcessUtils.hashFloat(ProcessUtils.hashFloat(ProcessUtils.hashFloat(Float.hashCode(this.left) * 31, this.top, 31), this.right, 31), this.bottom, 31);
        result = ViewModelProviderHelper.hashLong(this.topLeftRadius, result, 31);
        result = ViewModelProviderHelper.hashLong(this.topRightRadius, result, 31);
        result = ViewModelProviderHelper.hashLong(this.bottomRightRadius, result, 31);
        // The last radius is added without a final multiply, closing the chain.
        return Long.hashCode(this.bottomLeftRadius) + result;
    }

    @Override
    public final String toString() {
        String str2 = FloatFormatter.formatRounded(this.left) + ", " + FloatFormatter.formatRounded(this.top) + ", " + FloatFormatter.formatRounded(this.right) + ", " + FloatFormatter.formatRounded(this.bottom);
        long l = this.topLeftRadius;
        long topRightRadius2 = this.topRightRadius;
        // When all four corners are equal, the text collapses to a single radius form.
        if (CornerRadiusUtils.areEqual(l, topRightRadius2) && CornerRadiusUtils.areEqual(topRightRadius2, this.bottomRightRadius) && CornerRadiusUtils.areEqual(this.bottomRightRadius, this.bottomLeftRadius)) {
            // A corner radius packs x in the high 32 bits and y in the low 32 bits
            int xBits = (int) (l >> 32);
            float x = Float.intBitsToFloat(xBits);
            int yBits = (int) (l & 0xffffffffL);
            // Float == makes a NaN radius fail this test, so NaN corners print as separate x and y
            // values.
            if (x == Float.intBitsToFloat(yBits)) {
                return "RoundRect(rect=" + str2 + ", radius=" + FloatFormatter.formatRounded(Float.intBitsToFloat(xBits)) + ')';
            }
            return "RoundRect(rect=" + str2 + ", x=" + FloatFormatter.formatRounded(Float.intBitsToFloat(xBits)) + ", y=" + FloatFormatter.formatRounded(Float.intBitsToFloat(yBits)) + ')';
        }
        // Corners that differ are each printed through the corner formatter, in clockwise order
        // from top-left.
        return "RoundRect(rect=" + str2 + ", topLeft=" + ((Object) CornerRadiusUtils.format(l)) + ", topRight=" + ((Object) CornerRadiusUtils.format(topRightRadius2)) + ", bottomRight=" + ((Object) CornerRadiusUtils.format(this.bottomRightRadius)) + ", bottomLeft=" + ((Object) CornerRadiusUtils.format(this.bottomLeftRadius)) + ')';
    }
}
