/*
 * Supplies a Compose theme wrapper that picks one of two prebuilt color schemes and passes it,
 * with the caller's content, to ThemeComponents.ThemedContentWithDefaults. Both schemes are built
 * once in the static initializer from ARGB constants run through ColorMath, combined with the role
 * constants of LightColorRoles and DarkColorRoles. AppThemeContent follows the composer's group
 * protocol: it opens a group, may resolve its flag from the current Configuration, and on exit
 * registers an AppThemeUpdater so the runtime can call it again with the same arguments.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class AppTheme {
    public static final ColorScheme lightColors;
    public static final ColorScheme darkColors;

    /**
     * z acts as a default-style parameter. The defaults block overwrites it whenever bit 0 of i is
     * clear or the composer is skipping, so a caller's value survives only when that bit is set
     * and the group is not skipping. Once resolved, true picks lightColors and false picks
     * darkColors.
     */
    public static final void AppThemeContent(boolean z, ComposableLambdaImpl content, Composer composer, int i) {
        ColorScheme colorScheme;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(1706369996);
        int i1 = i | 2;
        if (composerImpl.shouldExecute(i1 & 1, (i1 & 19) != 18)) {
            composerImpl.startDefaults();
            // Reading LocalConfiguration through consume ties this group to the configuration.
            // uiMode & 48 keeps the night-mode bits, and 32 is Configuration.UI_MODE_NIGHT_YES.
            if ((i & 1) == 0 || composerImpl.getSkipping()) {
                // follow the system night mode
                if ((((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 48) == 32) {
                    z = true;
                } else {
                    z = false;
                }
            } else {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            if (z) {
                colorScheme = lightColors;
            } else {
                colorScheme = darkColors;
            }
            ThemeComponents.ThemedContentWithDefaults(colorScheme, null, null, content, composerImpl, 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope comes back, its updateScope gets an AppThemeUpdater holding the resolved z,
        // the same content and the original flags i, so a later recomposition calls back with
        // those values.
        ComposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new AppThemeUpdater(z, content, i);
        }
    }

    static {
        // The same converted value fills the first and twentieth arguments of lightColorScheme.
        // fromLong4 and fromLong5 come from one constant but go into separate slots, and the
        // trailing 0 and 65520 are passed on unchanged.
        long fromLong = ColorMath.fromLong(3741319167L);
        long fromLong2 = ColorMath.fromLong(2415919103L);
        long fromInt = ColorMath.fromInt(536870911);
        long fromLong3 = ColorMath.fromLong(4280295456L);
        long fromLong4 = ColorMath.fromLong(4281742902L);
        long fromLong5 = ColorMath.fromLong(4281742902L);
        long fromInt2 = ColorMath.fromInt(788529151);
        long fromLong6 = ColorMath.fromLong(4294967295L);
        Typography typography = ColorSchemes.DEFAULT_TYPOGRAPHY;
        lightColors = ColorSchemes.lightColorScheme(fromLong, fromLong4, LightColorRoles.ROLE_1, fromLong5, LightColorRoles.ROLE_2, fromLong2, LightColorRoles.ROLE_3, LightColorRoles.ROLE_4, LightColorRoles.ROLE_5, fromInt, LightColorRoles.ROLE_6, LightColorRoles.ROLE_7, LightColorRoles.ROLE_8, fromLong3, LightColorRoles.ROLE_9, LightColorRoles.ROLE_10, LightColorRoles.ROLE_11, LightColorRoles.ROLE_12, fromInt2, fromLong, LightColorRoles.ROLE_13, LightColorRoles.ROLE_14, LightColorRoles.ROLE_15, LightColorRoles.ROLE_16, LightColorRoles.ROLE_17, LightColorRoles.ROLE_18, fromLong6, LightColorRoles.ROLE_19, LightColorRoles.ROLE_20, LightColorRoles.ROLE_21, LightColorRoles.ROLE_22, LightColorRoles.ROLE_23, LightColorRoles.ROLE_24, LightColorRoles.ROLE_25, LightColorRoles.ROLE_26, LightColorRoles.ROLE_27, 0, 65520);
        // The dark scheme uses the same argument layout. fromLong7 is repeated in the first and
        // twentieth positions, and fromLong9, fromLong10 and fromLong11 share one constant.
        long fromLong7 = ColorMath.fromLong(3724541952L);
        long fromLong8 = ColorMath.fromLong(2399141888L);
        long fromInt3 = ColorMath.fromInt(520093696);
        long fromLong9 = ColorMath.fromLong(4294967295L);
        long fromLong10 = ColorMath.fromLong(4294967295L);
        long fromLong11 = ColorMath.fromLong(4294967295L);
        long fromInt4 = ColorMath.fromInt(771751936);
        long fromLong12 = ColorMath.fromLong(4290362300L);
        darkColors = ColorSchemes.darkColorScheme(fromLong7, fromLong10, DarkColorRoles.ROLE_1, fromLong11, DarkColorRoles.ROLE_2, fromLong8, DarkColorRoles.ROLE_3, DarkColorRoles.ROLE_4, DarkColorRoles.ROLE_5, fromInt3, DarkColorRoles.ROLE_6, DarkColorRoles.ROLE_7, DarkColorRoles.ROLE_8, fromLong9, DarkColorRoles.ROLE_9, DarkColorRoles.ROLE_10, DarkColorRoles.ROLE_11, DarkColorRoles.ROLE_12, fromInt4, fromLong7, DarkColorRoles.ROLE_13, DarkColorRoles.ROLE_14, DarkColorRoles.ROLE_15, DarkColorRoles.ROLE_16, DarkColorRoles.ROLE_17, DarkColorRoles.ROLE_18, fromLong12, DarkColorRoles.ROLE_19, DarkColorRoles.ROLE_20, DarkColorRoles.ROLE_21, DarkColorRoles.ROLE_22, DarkColorRoles.ROLE_23, DarkColorRoles.ROLE_24, DarkColorRoles.ROLE_25, DarkColorRoles.ROLE_26, DarkColorRoles.ROLE_27, 0, 65520);
    }
}
