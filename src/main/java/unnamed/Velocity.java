package unnamed;

/* Two floats packed into one long: x in the high 32 bits, y in the low 32 bits. */
public final class Velocity {
    public final long packedValue;

    public Velocity(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Bit 1 of keepMask keeps the current x and bit 2 keeps the current y; otherwise x and y are used.
     * For example, keepMask = 3 returns the same x and y.
     */
    public static long copy(long packed, float x, float y, int keepMask) {
        if ((keepMask & 1) != 0) {
            x = getX(packed);
        }
        if ((keepMask & 2) != 0) {
            y = getY(packed);
        }
        // Masking y to 32 bits stops its sign extension from overwriting x in the high half.
        return (Float.floatToRawIntBits(y) & 4294967295L) | ((long) Float.floatToRawIntBits(x) << 32);
    }

    public static final float getX(long packed) {
        // The int cast drops the sign-extended upper bits left by the arithmetic shift.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    /**
     * Works per component. For example, (3, 4) minus (1, 1) packs (2, 3).
     */
    public static final long minus(long velocity, long other) {
        return (Float.floatToRawIntBits(getY(velocity) - getY(other)) & 4294967295L) | ((long) Float.floatToRawIntBits(getX(velocity) - getX(other)) << 32);
    }

    public static final long plus(long velocity, long other) {
        return (Float.floatToRawIntBits(getY(other) + getY(velocity)) & 4294967295L) | ((long) Float.floatToRawIntBits(getX(other) + getX(velocity)) << 32);
    }

    public static final long times(float factor, long velocity) {
        return (Float.floatToRawIntBits(getY(velocity) * factor) & 4294967295L) | ((long) Float.floatToRawIntBits(getX(velocity) * factor) << 32);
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
