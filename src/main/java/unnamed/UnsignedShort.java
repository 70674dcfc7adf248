/*
 * Wraps a short treated as an unsigned value from 0 to 65535, masking with 0xffff wherever the
 * value is shown or compared.
 */
package unnamed;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    public static String asString(short s) {
        // The mask turns the sign bit into magnitude: (short) -1 becomes "65535".
        return String.valueOf(s & 0xffff);
    }

    @Override
    public final int compareTo(Object other) {
        short otherValue = ((UnsignedShort) other).value;
        // Both values are masked before comparing, so -1 (65535) sorts after 1.
        return Intrinsics.compare(this.value & 0xffff, otherValue & 0xffff);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof UnsignedShort) {
            short otherValue = ((UnsignedShort) obj).value;
            // Equality compares the raw bits, which matches compareTo because the mask maps each
            // short to a distinct unsigned value.
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash uses the signed short; equal raw values still hash the same.
        return Short.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return asString(this.value);
    }
}
