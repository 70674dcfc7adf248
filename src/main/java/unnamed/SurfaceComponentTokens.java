/*
 * Design-token constants for a surface-style component built on Material 3 key tokens. Colors
 * chain through aliases, so text, icon and secondary icon colors all resolve to OnSurface, and the
 * variant text and icon colors to OnSurfaceVariant. Disabled opacities are all 0.38, and the three
 * heights are 56, 72 and 88.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class SurfaceComponentTokens {

    public static final ColorSchemeKeyTokens containerColor = ColorSchemeKeyTokens.Surface;
    public static final float containerElevation = ElevationTokens.level0;
    public static final ShapeKeyTokens containerShape = ShapeKeyTokens.CornerNone;
    public static final ColorSchemeKeyTokens contentColor = ColorSchemeKeyTokens.OnSurface;
    public static final float contentDisabledOpacity;
    public static final ColorSchemeKeyTokens iconColor;
    public static final float iconDisabledOpacity;
    public static final ColorSchemeKeyTokens secondaryIconColor;
    public static final float secondaryIconDisabledOpacity;
    public static final ColorSchemeKeyTokens textColor;
    public static final TypographyKeyTokens textFont;
    public static final ColorSchemeKeyTokens variantColor;
    public static final float compactHeight;
    public static final ColorSchemeKeyTokens variantTextColor;
    public static final ColorSchemeKeyTokens variantIconColor;
    public static final float tallHeight;
    public static final ColorSchemeKeyTokens variantSecondaryIconColor;
    public static final float mediumHeight;

    static {
        contentDisabledOpacity = 0.38f;
        iconColor = contentColor;
        iconDisabledOpacity = 0.38f;
        secondaryIconColor = iconColor;
        secondaryIconDisabledOpacity = 0.38f;
        textColor = secondaryIconColor;
        textFont = TypographyKeyTokens.BodyLarge;
        variantColor = ColorSchemeKeyTokens.OnSurfaceVariant;
        compactHeight = 56.0f;
        variantTextColor = variantColor;
        variantIconColor = variantTextColor;
        tallHeight = 88.0f;
        variantSecondaryIconColor = variantIconColor;
        mediumHeight = 72.0f;
    }
}
