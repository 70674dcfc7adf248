/*
 * Chooses a light or dark ColorScheme and wraps composed content in it. AppTheme reads the stored
 * theme mode through LocalContext and resolves it to lightColors or darkColors, falling back to
 * the configuration's night flag. It runs SetupSystemBars when the context is a ComponentActivity,
 * then passes the scheme and the wrapped content to ThemeComponents.ThemedContentWithDefaults.
 * Both functions open a restart group and may skip their body; on closing, each registers an
 * update block that holds its original arguments.
 */
package com.velveza.aimaster.ui.theme;

import android.content.Context;
import android.content.res.Configuration;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.f;
import androidx.compose.runtime.internal.a;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import unnamed.BinaryFunction;
import unnamed.ColorScheme;
import unnamed.ColorSchemeFactory;
import unnamed.ColorValues;
import unnamed.ComposeScope;
import unnamed.ComposeUtils;
import unnamed.ComposeUtilsKt2;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposerKt;
import unnamed.ContentWrapper;
import unnamed.EmptyMarker;
import unnamed.SystemBarsUpdate;
import unnamed.TaggedWrapper;
import unnamed.ThemeComponents;
import unnamed.ThemeContent;
import unnamed.ValueDecoder;
import unnamed.ValueSetter;
import unnamed.WindowSize;
import unnamed.WindowSizeFactory;

public abstract class AppThemeKt {
    public static final ColorScheme lightColors;
    public static final ColorScheme darkColors;

    static {
        // Both schemes are built once at class load with the same argument layout. They differ
        // only in the factory method and the ColorValues entries, so a slot edited in one should
        // be checked in the other.
        lightColors = ColorSchemeFactory.lightScheme(ColorValues.ofLong(4278231260L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValues.ofLong(4294967295L), 0L, ColorValues.ofLong(4294967295L), ColorValues.ofLong(3808428032L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValues.ofInt(520093696), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -134324226, 65535);
        darkColors = ColorSchemeFactory.darkScheme(ColorValues.ofLong(4278227455L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValues.ofLong(4280295456L), 0L, ColorValues.ofLong(4281742902L), ColorValues.ofLong(3825205247L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ColorValues.ofInt(536870911), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -134324226, 65535);
    }

    public static final void AppTheme(final a content, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;

        composerImpl.startRestartGroup(1462767370);
        // The second argument is false only when the two low bits of changed are binary 10, as
        // with changed = 2; for 0, 1 or 3 it is true.
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            int i = 0;
            int themeMode = TaggedWrapper.emptyPool.getThemeSettings((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext)).getThemeMode();
            ColorScheme dt = lightColors;
            // 1: light, 2: dark, otherwise follow the system night mode
            switch (themeMode) {
                case 1:
                    // Each branch opens and closes its own group with a distinct key, even when it
                    // does no other work.
                    composerImpl.startReplaceableGroup(1265143605);
                    composerImpl.endGroup(false);
                    break;
                case 2:
                    composerImpl.startReplaceableGroup(1265145172);
                    composerImpl.endGroup(false);
                    dt = darkColors;
                    break;
                default:
                    composerImpl.startReplaceableGroup(1265146080);
                    // uiMode & 48 keeps the Configuration.UI_MODE_NIGHT bits, and 32 is
                    // UI_MODE_NIGHT_YES. So uiMode 33 (0x21) gives 32, which picks dark, and 17
                    // (0x11) gives 16, which picks light.
                    dt = (((Configuration) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).uiMode & 48) == 32 ? darkColors : lightColors;
                    composerImpl.endGroup(false);
                    break;
            }
            Object currentContext = composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext);
            // Any context that is not a ComponentActivity gives null, so system bars are left
            // alone while theming still applies.
            ComponentActivity componentActivity = currentContext instanceof ComponentActivity ? (ComponentActivity) currentContext : null;
            if (componentActivity != null) {
                composerImpl.startReplaceableGroup(564946570);
                SetupSystemBars(componentActivity, themeMode, composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(564946569);
                composerImpl.endGroup(false);
            }
            // Content is not composed here directly; it goes with dt into a ThemeContent, which
            // rememberLambdaHolder holds under a fixed key.
            ThemeComponents.ThemedContentWithDefaults(dt, null, null, ComposeUtils.rememberLambdaHolder(307412918, new ThemeContent(i, dt, content), composerImpl), composerImpl, 3072);
        } else {
            composerImpl.skipToGroupEnd();
        }
        final ComposeScope endRestartGroup = composerImpl.endRestartGroup();
        // When a scope is returned, its update block gets a ContentWrapper with the same content
        // and changed value, for a later rerun.
        if (endRestartGroup != null) {
            final int i2 = changed;
            endRestartGroup.updateBlock = new ContentWrapper(content, i2, 0);
        }
    }

    public static final void SetupSystemBars(final ComponentActivity activity, final int themeMode, Composer composer, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;

        composerImpl.startRestartGroup(136198326);
        // dirty adds 4 or 2 for a changed or unchanged activity, and 32 or 16 for themeMode. With
        // changed = 0 and nothing new, dirty = 18 and 18 & 19 = 18, so the test is false. A new
        // activity gives 20 & 19 = 16 and a new mode gives 34 & 19 = 2; both make it true.
        int dirty = (composerImpl.changed(activity) ? 4 : 2) | changed | (composerImpl.changed(themeMode) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // Turns off the navigation bar's enforced contrast on every execution of the body, not
            // only the first.
            activity.getWindow().setNavigationBarContrastEnforced(false);
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerKt.empty;
            // ComposerKt.empty means nothing is remembered yet. Modes 1 and 2 each build a
            // WindowSize with that mode number and their own ValueDecoder; other modes use
            // WindowSizeFactory.auto(0, 0).
            if (remembered == empty) {
                // Bar style is picked from the theme mode the first time only
                remembered = f.g(themeMode != 1 ? themeMode != 2 ? WindowSizeFactory.auto(0, 0) : new WindowSize(0, 0, 2, new ValueDecoder(22)) : new WindowSize(0, 0, 1, new ValueDecoder(21)));
                composerImpl.updateRememberedValue(remembered);
            }
            ValueSetter styleState = (ValueSetter) remembered;
            WindowSize activityStyle = (WindowSize) styleState.getValue();
            // The effect is rebuilt only when activity differs from last time or its slot is
            // empty; a new themeMode alone keeps the old effect.
            boolean activityChanged = composerImpl.changed(activity);
            Object effect = composerImpl.rememberedValue();
            if (activityChanged || effect == empty) {
                effect = new AppThemeKt$SetupSystemBars$1$1(activity, styleState, null);
                composerImpl.updateRememberedValue(effect);
            }
            ComposeUtilsKt2.rememberComposeScopeNode(composerImpl, (BinaryFunction) effect, activityStyle);
        } else {
            composerImpl.skipToGroupEnd();
        }
        final ComposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Passes the caller's changed, not dirty, so the bits computed above are not carried
            // into the rerun.
            endRestartGroup.updateBlock = new SystemBarsUpdate(activity, themeMode, changed);
        }
    }
}
