/*
 * Wraps an int code so two instances are equal, hash alike and print alike exactly when their ints
 * match. The static block builds one instance for each of eight codes, once at class load, and
 * publishes them in VALUES.
 */
package unnamed;

import java.util.List;

public final class AwbMode {
    public static final List VALUES;
    public final int value;

    static {
        AwbMode awbMode = new AwbMode(0);
        AwbMode awbMode2 = new AwbMode(1);
        AwbMode awbMode3 = new AwbMode(6);
        AwbMode awbMode4 = new AwbMode(5);
        AwbMode awbMode5 = new AwbMode(2);
        AwbMode awbMode6 = new AwbMode(3);
        AwbMode awbMode7 = new AwbMode(8);
        AwbMode awbMode8 = new AwbMode(7);
        // VALUES keeps the array order, not numeric order: 0, 1, 6, 5, 2, 3, 8, 7, so the instance
        // with value 6 sits at index 2.
        VALUES = ArrayCopier.asList(new AwbMode[]{awbMode, awbMode2, awbMode3, awbMode4, awbMode5, awbMode6, awbMode7, awbMode8});
    }

    public AwbMode(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and any non-AwbMode give false; separately built instances with the same int still
        // compare equal.
        if (!(obj instanceof AwbMode)) {
            return false;
        }
        return this.value == ((AwbMode) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return ProcessUtils.concatStringIntChar("AwbMode(value=", this.value, ')');
    }
}
