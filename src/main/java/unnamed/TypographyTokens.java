/*
 * Defines fifteen final TextStyle constants, all computed in one static initializer. Each comes
 * from TextStyle.copy on the same TypographyBase.baseStyle, with five values read from one
 * numbered group of ComponentTokens fields, followed by null and the constant 16645977. Groups 01
 * to 15 feed the fields in their declared order, from displayLarge to labelSmall, and groups 16 to
 * 30 go through the identical call. Every copy starts from baseStyle rather than from an earlier
 * result, so no style depends on another, and changing one group affects only its own style.
 */
package unnamed;

public abstract class TypographyTokens {
    /**
     * Built from group 01, and set once in the static block like every field here.
     */
    public static final TextStyle displayLarge;
    /**
     * Built from group 02.
     */
    public static final TextStyle displayMedium;
    /**
     * Built from group 03.
     */
    public static final TextStyle displaySmall;
    /**
     * Built from group 04.
     */
    public static final TextStyle headlineLarge;
    /**
     * Built from group 05.
     */
    public static final TextStyle headlineMedium;
    /**
     * Built from group 06.
     */
    public static final TextStyle headlineSmall;
    /**
     * Built from group 07.
     */
    public static final TextStyle titleLarge;
    /**
     * Built from group 08.
     */
    public static final TextStyle titleMedium;
    /**
     * Built from group 09.
     */
    public static final TextStyle titleSmall;
    /**
     * Built from group 10.
     */
    public static final TextStyle bodyLarge;
    /**
     * Built from group 11.
     */
    public static final TextStyle bodyMedium;
    /**
     * Built from group 12.
     */
    public static final TextStyle bodySmall;
    /**
     * Built from group 13.
     */
    public static final TextStyle labelLarge;
    /**
     * Built from group 14.
     */
    public static final TextStyle labelMedium;
    /**
     * Built from group 15, the last group assigned to a field.
     */
    public static final TextStyle labelSmall;

    static {
        // This one base is reused for every copy below, so a change to TypographyBase.baseStyle
        // reaches all the styles at once.
        TextStyle baseStyle = TypographyBase.baseStyle;
        // Reads the five group 01 values into locals, each typed as in ComponentTokens: a
        // NamedValue Shape, a long FontSize, a FontWeight Color, and longs Height and Thickness.
        NamedValue token01Shape = ComponentTokens.token01Shape;
        long token01FontSize = ComponentTokens.token01FontSize;
        FontWeight token01Color = ComponentTokens.token01Color;
        long token01Height = ComponentTokens.token01Height;
        long token01Thickness = ComponentTokens.token01Thickness;
        // The arguments go in a different order from the reads above: FontSize second, Color
        // third, Shape fourth, Thickness fifth, Height sixth, then null and 16645977. Every later
        // call keeps this same order, so a swap made here must be repeated in each of them.
        displayLarge = TextStyle.copy(baseStyle, token01FontSize, token01Color, token01Shape, token01Thickness, token01Height, null, 16645977);
        // Group 02 follows the same read-then-copy steps, and its result becomes displayMedium.
        NamedValue token02Shape = ComponentTokens.token02Shape;
        long token02FontSize = ComponentTokens.token02FontSize;
        FontWeight token02Color = ComponentTokens.token02Color;
        long token02Height = ComponentTokens.token02Height;
        long token02Thickness = ComponentTokens.token02Thickness;
        displayMedium = TextStyle.copy(baseStyle, token02FontSize, token02Color, token02Shape, token02Thickness, token02Height, null, 16645977);
        // Group 03 gives displaySmall, again copied from baseStyle rather than from displayMedium.
        NamedValue token03Shape = ComponentTokens.token03Shape;
        long token03FontSize = ComponentTokens.token03FontSize;
        FontWeight token03Color = ComponentTokens.token03Color;
        long token03Height = ComponentTokens.token03Height;
        long token03Thickness = ComponentTokens.token03Thickness;
        displaySmall = TextStyle.copy(baseStyle, token03FontSize, token03Color, token03Shape, token03Thickness, token03Height, null, 16645977);
        // Group 04 gives headlineLarge.
        NamedValue token04Shape = ComponentTokens.token04Shape;
        long token04FontSize = ComponentTokens.token04FontSize;
        FontWeight token04Color = ComponentTokens.token04Color;
        long token04Height = ComponentTokens.token04Height;
        long token04Thickness = ComponentTokens.token04Thickness;
        headlineLarge = TextStyle.copy(baseStyle, token04FontSize, token04Color, token04Shape, token04Thickness, token04Height, null, 16645977);
        // Group 05 gives headlineMedium.
        NamedValue token05Shape = ComponentTokens.token05Shape;
        long token05FontSize = ComponentTokens.token05FontSize;
        FontWeight token05Color = ComponentTokens.token05Color;
        long token05Height = ComponentTokens.token05Height;
        long token05Thickness = ComponentTokens.token05Thickness;
        headlineMedium = TextStyle.copy(baseStyle, token05FontSize, token05Color, token05Shape, token05Thickness, token05Height, null, 16645977);
        // Group 06 gives headlineSmall.
        NamedValue token06Shape = ComponentTokens.token06Shape;
        long token06FontSize = ComponentTokens.token06FontSize;
        FontWeight token06Color = ComponentTokens.token06Color;
        long token06Height = ComponentTokens.token06Height;
        long token06Thickness = ComponentTokens.token06Thickness;
        headlineSmall = TextStyle.copy(baseStyle, token06FontSize, token06Color, token06Shape, token06Thickness, token06Height, null, 16645977);
        // Group 07 gives titleLarge, with the same trailing null and constant as every other call.
        NamedValue token07Shape = ComponentTokens.token07Shape;
        long token07FontSize = ComponentTokens.token07FontSize;
        FontWeight token07Color = ComponentTokens.token07Color;
        long token07Height = ComponentTokens.token07Height;
        long token07Thickness = ComponentTokens.token07Thickness;
        titleLarge = TextStyle.copy(baseStyle, token07FontSize, token07Color, token07Shape, token07Thickness, token07Height, null, 16645977);
        // Group 08 gives titleMedium.
        NamedValue token08Shape = ComponentTokens.token08Shape;
        long token08FontSize = ComponentTokens.token08FontSize;
        FontWeight token08Color = ComponentTokens.token08Color;
        long token08Height = ComponentTokens.token08Height;
        long token08Thickness = ComponentTokens.token08Thickness;
        titleMedium = TextStyle.copy(baseStyle, token08FontSize, token08Color, token08Shape, token08Thickness, token08Height, null, 16645977);
        // Group 09 gives titleSmall.
        NamedValue token09Shape = ComponentTokens.token09Shape;
        long token09FontSize = ComponentTokens.token09FontSize;
        FontWeight token09Color = ComponentTokens.token09Color;
        long token09Height = ComponentTokens.token09Height;
        long token09Thickness = ComponentTokens.token09Thickness;
        titleSmall = TextStyle.copy(baseStyle, token09FontSize, token09Color, token09Shape, token09Thickness, token09Height, null, 16645977);
        // Group 10 gives bodyLarge.
        NamedValue token10Shape = ComponentTokens.token10Shape;
        long token10FontSize = ComponentTokens.token10FontSize;
        FontWeight token10Color = ComponentTokens.token10Color;
        long token10Height = ComponentTokens.token10Height;
        long token10Thickness = ComponentTokens.token10Thickness;
        bodyLarge = TextStyle.copy(baseStyle, token10FontSize, token10Color, token10Shape, token10Thickness, token10Height, null, 16645977);
        // Group 11 gives bodyMedium.
        NamedValue token11Shape = ComponentTokens.token11Shape;
        long token11FontSize = ComponentTokens.token11FontSize;
        FontWeight token11Color = ComponentTokens.token11Color;
        long token11Height = ComponentTokens.token11Height;
        long token11Thickness = ComponentTokens.token11Thickness;
        bodyMedium = TextStyle.copy(baseStyle, token11FontSize, token11Color, token11Shape, token11Thickness, token11Height, null, 16645977);
        // Group 12 gives bodySmall.
        NamedValue token12Shape = ComponentTokens.token12Shape;
        long token12FontSize = ComponentTokens.token12FontSize;
        FontWeight token12Color = ComponentTokens.token12Color;
        long token12Height = ComponentTokens.token12Height;
        long token12Thickness = ComponentTokens.token12Thickness;
        bodySmall = TextStyle.copy(baseStyle, token12FontSize, token12Color, token12Shape, token12Thickness, token12Height, null, 16645977);
        // Group 13 gives labelLarge.
        NamedValue token13Shape = ComponentTokens.token13Shape;
        long token13FontSize = ComponentTokens.token13FontSize;
        FontWeight token13Color = ComponentTokens.token13Color;
        long token13Height = ComponentTokens.token13Height;
        long token13Thickness = ComponentTokens.token13Thickness;
        labelLarge = TextStyle.copy(baseStyle, token13FontSize, token13Color, token13Shape, token13Thickness, token13Height, null, 16645977);
        // Group 14 gives labelMedium.
        NamedValue token14Shape = ComponentTokens.token14Shape;
        long token14FontSize = ComponentTokens.token14FontSize;
        FontWeight token14Color = ComponentTokens.token14Color;
        long token14Height = ComponentTokens.token14Height;
        long token14Thickness = ComponentTokens.token14Thickness;
        labelMedium = TextStyle.copy(baseStyle, token14FontSize, token14Color, token14Shape, token14Thickness, token14Height, null, 16645977);
        // Group 15 gives labelSmall, which completes the fifteen final fields.
        NamedValue token15Shape = ComponentTokens.token15Shape;
        long token15FontSize = ComponentTokens.token15FontSize;
        FontWeight token15Color = ComponentTokens.token15Color;
        long token15Height = ComponentTokens.token15Height;
        long token15Thickness = ComponentTokens.token15Thickness;
        labelSmall = TextStyle.copy(baseStyle, token15FontSize, token15Color, token15Shape, token15Thickness, token15Height, null, 16645977);
        // Group 16 goes through the same copy call, with the same base, argument order and
        // constant.
        NamedValue token16Shape = ComponentTokens.token16Shape;
        long token16FontSize = ComponentTokens.token16FontSize;
        FontWeight token16Color = ComponentTokens.token16Color;
        long token16Height = ComponentTokens.token16Height;
        long token16Thickness = ComponentTokens.token16Thickness;
        TextStyle.copy(baseStyle, token16FontSize, token16Color, token16Shape, token16Thickness, token16Height, null, 16645977);
        // Group 17, handled exactly like group 16.
        NamedValue token17Shape = ComponentTokens.token17Shape;
        long token17FontSize = ComponentTokens.token17FontSize;
        FontWeight token17Color = ComponentTokens.token17Color;
        long token17Height = ComponentTokens.token17Height;
        long token17Thickness = ComponentTokens.token17Thickness;
        TextStyle.copy(baseStyle, token17FontSize, token17Color, token17Shape, token17Thickness, token17Height, null, 16645977);
        // Group 18, same call shape.
        NamedValue token18Shape = ComponentTokens.token18Shape;
        long token18FontSize = ComponentTokens.token18FontSize;
        FontWeight token18Color = ComponentTokens.token18Color;
        long token18Height = ComponentTokens.token18Height;
        long token18Thickness = ComponentTokens.token18Thickness;
        TextStyle.copy(baseStyle, token18FontSize, token18Color, token18Shape, token18Thickness, token18Height, null, 16645977);
        // Group 19, same call shape.
        NamedValue token19Shape = ComponentTokens.token19Shape;
        long token19FontSize = ComponentTokens.token19FontSize;
        FontWeight token19Color = ComponentTokens.token19Color;
        long token19Height = ComponentTokens.token19Height;
        long token19Thickness = ComponentTokens.token19Thickness;
        TextStyle.copy(baseStyle, token19FontSize, token19Color, token19Shape, token19Thickness, token19Height, null, 16645977);
        // Group 20, same call shape.
        NamedValue token20Shape = ComponentTokens.token20Shape;
        long token20FontSize = ComponentTokens.token20FontSize;
        FontWeight token20Color = ComponentTokens.token20Color;
        long token20Height = ComponentTokens.token20Height;
        long token20Thickness = ComponentTokens.token20Thickness;
        TextStyle.copy(baseStyle, token20FontSize, token20Color, token20Shape, token20Thickness, token20Height, null, 16645977);
        // Group 21, same call shape.
        NamedValue token21Shape = ComponentTokens.token21Shape;
        long token21FontSize = ComponentTokens.token21FontSize;
        FontWeight token21Color = ComponentTokens.token21Color;
        long token21Height = ComponentTokens.token21Height;
        long token21Thickness = ComponentTokens.token21Thickness;
        TextStyle.copy(baseStyle, token21FontSize, token21Color, token21Shape, token21Thickness, token21Height, null, 16645977);
        // Group 22, same call shape.
        NamedValue token22Shape = ComponentTokens.token22Shape;
        long token22FontSize = ComponentTokens.token22FontSize;
        FontWeight token22Color = ComponentTokens.token22Color;
        long token22Height = ComponentTokens.token22Height;
        long token22Thickness = ComponentTokens.token22Thickness;
        TextStyle.copy(baseStyle, token22FontSize, token22Color, token22Shape, token22Thickness, token22Height, null, 16645977);
        // Group 23, same call shape.
        NamedValue token23Shape = ComponentTokens.token23Shape;
        long token23FontSize = ComponentTokens.token23FontSize;
        FontWeight token23Color = ComponentTokens.token23Color;
        long token23Height = ComponentTokens.token23Height;
        long token23Thickness = ComponentTokens.token23Thickness;
        TextStyle.copy(baseStyle, token23FontSize, token23Color, token23Shape, token23Thickness, token23Height, null, 16645977);
        // Group 24, same call shape.
        NamedValue token24Shape = ComponentTokens.token24Shape;
        long token24FontSize = ComponentTokens.token24FontSize;
        FontWeight token24Color = ComponentTokens.token24Color;
        long token24Height = ComponentTokens.token24Height;
        long token24Thickness = ComponentTokens.token24Thickness;
        TextStyle.copy(baseStyle, token24FontSize, token24Color, token24Shape, token24Thickness, token24Height, null, 16645977);
        // Group 25, same call shape.
        NamedValue token25Shape = ComponentTokens.token25Shape;
        long token25FontSize = ComponentTokens.token25FontSize;
        FontWeight token25Color = ComponentTokens.token25Color;
        long token25Height = ComponentTokens.token25Height;
        long token25Thickness = ComponentTokens.token25Thickness;
        TextStyle.copy(baseStyle, token25FontSize, token25Color, token25Shape, token25Thickness, token25Height, null, 16645977);
        // Group 26, same call shape.
        NamedValue token26Shape = ComponentTokens.token26Shape;
        long token26FontSize = ComponentTokens.token26FontSize;
        FontWeight token26Color = ComponentTokens.token26Color;
        long token26Height = ComponentTokens.token26Height;
        long token26Thickness = ComponentTokens.token26Thickness;
        TextStyle.copy(baseStyle, token26FontSize, token26Color, token26Shape, token26Thickness, token26Height, null, 16645977);
        // Group 27, same call shape.
        NamedValue token27Shape = ComponentTokens.token27Shape;
        long token27FontSize = ComponentTokens.token27FontSize;
        FontWeight token27Color = ComponentTokens.token27Color;
        long token27Height = ComponentTokens.token27Height;
        long token27Thickness = ComponentTokens.token27Thickness;
        TextStyle.copy(baseStyle, token27FontSize, token27Color, token27Shape, token27Thickness, token27Height, null, 16645977);
        // Group 28, same call shape.
        NamedValue token28Shape = ComponentTokens.token28Shape;
        long token28FontSize = ComponentTokens.token28FontSize;
        FontWeight token28Color = ComponentTokens.token28Color;
        long token28Height = ComponentTokens.token28Height;
        long token28Thickness = ComponentTokens.token28Thickness;
        TextStyle.copy(baseStyle, token28FontSize, token28Color, token28Shape, token28Thickness, token28Height, null, 16645977);
        // Group 29, same call shape.
        NamedValue token29Shape = ComponentTokens.token29Shape;
        long token29FontSize = ComponentTokens.token29FontSize;
        FontWeight token29Color = ComponentTokens.token29Color;
        long token29Height = ComponentTokens.token29Height;
        long token29Thickness = ComponentTokens.token29Thickness;
        TextStyle.copy(baseStyle, token29FontSize, token29Color, token29Shape, token29Thickness, token29Height, null, 16645977);
        // Group 30 is the last group read; once this block finishes, the class is initialized and
        // all fifteen fields are fixed.
        NamedValue token30Shape = ComponentTokens.token30Shape;
        long token30FontSize = ComponentTokens.token30FontSize;
        FontWeight token30Color = ComponentTokens.token30Color;
        long token30Height = ComponentTokens.token30Height;
        long token30Thickness = ComponentTokens.token30Thickness;
        TextStyle.copy(baseStyle, token30FontSize, token30Color, token30Shape, token30Thickness, token30Height, null, 16645977);
    }
}
