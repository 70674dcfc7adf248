/*
 * Fixed sizing values for a small floating action button, set once in the static initializer:
 * container 40, content padding 8, icon 24, and a fully rounded container shape.
 */
package unnamed;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class FabDefaults {
    public static final float containerSize;
    public static final ShapeKeyTokens containerShape;
    public static final float contentPadding;
    public static final float iconSize;

    static {
        containerSize = (float) 40;
        containerShape = ShapeKeyTokens.CornerFull;
        contentPadding = (float) 8;
        iconSize = (float) 24;
    }
}
