/*
 * Builds shared text field defaults once at class load: a shape from je5(8) and selection colours
 * made of one ARGB colour plus a copy at 0.4 alpha.
 */
package unnamed;

public abstract class TextFieldDefaults {
    public static final ComposeSubcomposition shape;
    public static final tg5 selectionColors;

    static {
        je5 defaults = new je5(8);
        shape = new ComposeSubcomposition(defaults);
        long color = ColorMath.fromArgb(4282550004L);
        selectionColors = new tg5(color, ColorComponents.withAlpha(0.4f, color));
    }
}
