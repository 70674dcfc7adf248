package unnamed;

/* Two floats packed into one long: x in the high 32 bits, y in the low 32 bits. */
public final class Velocity {
    public final long packedValue;

    public Velocity(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Bit 1 of i keeps the current x and bit 2 keeps the current y; otherwise f and f2 are used.
     * For example, i = 3 returns the same x and y.
     */
    public static long copy(long j, float f, float f2, int i) {
        if ((i & 1) != 0) {
            f = getX(j);
        }
        if ((i & 2) != 0) {
            f2 = getY(j);
        }
        // Masking y to 32 bits stops its sign extension from overwriting x in the high half.
        return (Float.floatToRawIntBits(f2) & 4294967295L) | ((long) Float.floatToRawIntBits(f) << 32);
    }

    public static final float getX(long j) {
        // The int cast drops the sign-extended upper bits left by the arithmetic shift.
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getY(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    /**
     * Works per component. For example, (3, 4) minus (1, 1) packs (2, 3).
     */
    public static final long minus(long j, long j2) {
        return (Float.floatToRawIntBits(getY(j) - getY(j2)) & 4294967295L) | ((long) Float.floatToRawIntBits(getX(j) - getX(j2)) << 32);
    }

    public static final long plus(long j, long j2) {
        return (Float.floatToRawIntBits(getY(j2) + getY(j)) & 4294967295L) | ((long) Float.floatToRawIntBits(getX(j2) + getX(j)) << 32);
    }

    public static final long times(float f, long j) {
        return (Float.floatToRawIntBits(getY(j) * f) & 4294967295L) | ((long) Float.floatToRawIntBits(getX(j) * f) << 32);
    }

    public static String formatString(long velocity) {
        return "(" + getX(velocity) + ", " + getY(velocity) + ") px/sec";
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Velocity) {
            long other = ((Velocity) o).packedValue;
            // Equality is bitwise: 0.0f and -0.0f differ, while NaNs with identical bits compare
            // equal.
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return formatString(packedValue);
    }
}
