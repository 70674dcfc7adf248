/*
 * Wraps one packed long as an immutable value whose equality and hash depend only on those bits,
 * while toString splits the long into two floats for display.
 */
package unnamed;

public final class DpOffset {
    public final long packedValue;

    public DpOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof DpOffset) && this.packedValue == ((DpOffset) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        // One reserved bit pattern prints as Unspecified instead of being split into two
        // coordinates.
        if (this.packedValue == 9205357640488583168L) {
            return "DpOffset.Unspecified";
        }
        // x is stored in the high 32 bits, y in the low 32 bits
        return "(" + h61.c(Float.intBitsToFloat((int) (this.packedValue >> 32))) + ", " + h61.c(Float.intBitsToFloat((int) (this.packedValue & 4294967295L))) + ')';
    }
}
