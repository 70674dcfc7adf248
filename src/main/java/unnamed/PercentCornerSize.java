/*
 * Corner size given as a percentage of the shorter side of the measured size, validated to [0,
 * 100] at construction.
 */
package unnamed;

public final class PercentCornerSize implements FloatProvider2 {
    public final float percent;

    /**
     * The field is set before the range check, and NaN fails both comparisons, so NaN does not
     * reach Checks.illegalArgument.
     */
    public PercentCornerSize(float percent) {
        this.percent = percent;
        if (!(percent < 0.0f || percent > 100.0f)) {
            return;
        }
        Checks.illegalArgument("The percent should be in the range of [0, 100]");
    }

    @Override // unnamed.FloatProvider2
    public final float measureFloat(long size, Density density) {
        return (this.percent / 100.0f) * SizeValue.minDimension(size);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentCornerSize)) {
            return false;
        }
        // Float.compare keeps equals consistent with Float.hashCode, including for -0.0 and NaN.
        return Float.compare(this.percent, ((PercentCornerSize) obj).percent) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
