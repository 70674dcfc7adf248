/*
 * Wraps a float length in which NaN means unspecified, with ordering, equality and a text form
 * built on the same float value.
 */
package unnamed;

public final class Dp implements Comparable {

    public final float value;

    public Dp(final float value) {
        this.value = value;
    }

    /**
     * NaN on either side returns 0, so it ranks equal to any value, whereas areEqual and equals
     * use Float.compare, under which NaN equals only NaN and 0.0 differs from -0.0.
     */
    public static int compare(final float x, final float y) {
        if (Float.isNaN(x) || Float.isNaN(y)) {
            return 0;
        }
        return Float.compare(x, y);
    }

    public static final boolean areEqual(final float x, final float y) {
        return Float.compare(x, y) == 0;
    }

    public static String describe(final float value) {
        // Example: 4.0f prints as "4.0.dp".
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }

    @Override
    public final int compareTo(final Object o) {
        float other = ((Dp) o).value;
        return compare(value, other);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof Dp) {
            float other = ((Dp) o).value;
            if (Float.compare(value, other) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(value);
    }

    @Override
    public final String toString() {
        return describe(value);
    }
}
