/*
 * Builds a StateColors of six colors, filling each unspecified argument from theme defaults that
 * are built once per ThemeColors and cached on it.
 */
package unnamed;

public abstract class DefaultColors {

  public static final float DisabledAlpha = AlphaTokens.DISABLED;


  /**
   * Bits 2, 4, 8, 16 and 32 of i mark the second to sixth colors as omitted and replace them with
   * ColorComponents.UNSPECIFIED; firstColor has no bit and is taken as passed. For example, i = 6
   * resets secondColor and thirdColor only.
   */
  public static StateColors colors(long firstColor, long secondColor, long thirdColor, long fourthColor, long fifthColor, long sixthColor, Composer composer, int i) {
    if ((i & 2) != 0) {
      secondColor = ColorComponents.UNSPECIFIED;
    }
    if ((i & 4) != 0) {
      thirdColor = ColorComponents.UNSPECIFIED;
    }
    if ((i & 8) != 0) {
      fourthColor = ColorComponents.UNSPECIFIED;
    }
    if ((i & 16) != 0) {
      fifthColor = ColorComponents.UNSPECIFIED;
    }
    if ((i & 32) != 0) {
      sixthColor = ColorComponents.UNSPECIFIED;
    }


    // composer must be a ComposerImpl or the cast throws; it supplies the current LocalColors
    // theme.
    ComposerImpl retainedRememberComposer = (ComposerImpl) composer;
    StaticLocal key = ColorSchemes.LocalColors;
    ThemeColors themeColors = (ThemeColors) retainedRememberComposer.consume(key);


    StateColors defaults = themeColors.cachedStateColors;
    // Defaults are read from the color tokens on first use and stored on the theme, so later calls
    // with the same ThemeColors reuse them.
    if (defaults == null) {
      StateColors created = new StateColors(ColorSchemes.fromToken(themeColors, ColorTokens.FIRST), ColorSchemes.fromToken(themeColors, ColorTokens.SECOND), ColorSchemes.fromToken(themeColors, ColorTokens.THIRD), ColorSchemes.fromToken(themeColors, ColorTokens.FOURTH), ColorSchemes.fromToken(themeColors, ColorTokens.FIFTH), ColorSchemes.fromToken(themeColors, ColorTokens.SIXTH));

      themeColors.cachedStateColors = created;
      defaults = created;
    }


    // 16L marks an unspecified color; fall back to the theme default
    long resolvedFirst = firstColor != 16L ? firstColor : defaults.first;
    long resolvedSecond = secondColor != 16L ? secondColor : defaults.second;
    long resolvedThird = thirdColor != 16L ? thirdColor : defaults.third;
    long resolvedFourth = fourthColor != 16L ? fourthColor : defaults.fourth;



    return new StateColors(resolvedFirst, resolvedSecond, resolvedThird, resolvedFourth, fifthColor != 16L ? fifthColor : defaults.fifth, sixthColor != 16L ? sixthColor : defaults.sixth);

  }

}
