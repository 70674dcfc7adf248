/*
 * Holds a DEFAULT constant of 0. Loading the class also constructs the en-XA and ar-XB
 * pseudo-locales.
 */
package unnamed;

import java.util.Locale;

public abstract class PseudoLocaleConstants {
    public static final int DEFAULT = 0;

    static {
        new Locale("en", "XA");
        new Locale("ar", "XB");
    }
}
