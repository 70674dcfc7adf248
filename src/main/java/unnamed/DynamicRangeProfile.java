/*
 * Immutable wrapper around a single long; equality, hash code and text form all depend on that
 * value alone.
 */
package unnamed;

public final class DynamicRangeProfile {
    public final long value;

    public DynamicRangeProfile(long value) {
        this.value = value;
    }

    /**
     * This static form formats a raw long without creating an instance; for example, 5 gives
     * "DynamicRangeProfile(value=5)".
     */
    public static String toString(long value) {
        return "DynamicRangeProfile(value=" + value + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and objects of any other type are never equal to this one.
        if (obj instanceof DynamicRangeProfile) {
            long otherValue = ((DynamicRangeProfile) obj).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toString(this.value);
    }
}
