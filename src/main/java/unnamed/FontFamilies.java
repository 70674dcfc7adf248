/*
 * Holds shared font constants: one DefaultFontFamily loader and four NamedValue entries, each
 * pairing a lowercase generic family name with a FontFamily-style label.
 */
package unnamed;

public abstract class FontFamilies {

    public static final DefaultFontFamily loader = new DefaultFontFamily();
    public static final NamedValue sansSerif = new NamedValue("sans-serif", "FontFamily.SansSerif");
    public static final NamedValue serif = new NamedValue("serif", "FontFamily.Serif");
    public static final NamedValue monospace = new NamedValue("monospace", "FontFamily.Monospace");
    public static final NamedValue cursive = new NamedValue("cursive", "FontFamily.Cursive");
}
