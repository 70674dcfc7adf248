/*
 * Holds fixed style values set once in the static block: a top-only extra-large corner shape, the
 * on-surface-variant color, an elevation taken from ElevationTokens.baseLevel, a 4.0 gap and a
 * 32.0 height.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class DialogTokens {
    public static final ShapeKeyTokens cornerShape;
    public static final ColorSchemeKeyTokens containerColor;
    public static final float elevation;
    public static final float gap;
    public static final float sheetHeight;

    static {
        ShapeKeyTokens componentShapeKey = ShapeKeyTokens.CornerExtraLargeTop;
        cornerShape = componentShapeKey;
        containerColor = ColorSchemeKeyTokens.OnSurfaceVariant;
        gap = 4.0F;
        elevation = ElevationTokens.baseLevel;
        sheetHeight = 32.0F;

    }
}
