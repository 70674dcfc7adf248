/*
 * Holds a shared 16:9 Rational constant that the static initializer builds once when the class
 * loads.
 */
package unnamed;

import android.util.Rational;

public abstract class AspectRatios {
    public static final Rational RATIO_16_9;

    static {
        RATIO_16_9 = new Rational(16, 9);
    }
}
