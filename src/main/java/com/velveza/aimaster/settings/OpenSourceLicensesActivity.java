package com.velveza.aimaster.settings;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.k;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.WeakHashMap;

import unnamed.ComposeActivityBinder;
import unnamed.ComposeScope;
import unnamed.ComposeUtils;
import unnamed.ComposerImpl;
import unnamed.Composer;
import unnamed.Density;
import unnamed.LicenseLibraries;
import unnamed.LicenseListContent;
import unnamed.LicensesContentLambda;
import unnamed.LicensesScaffold;
import unnamed.LibrariesContainer;
import unnamed.LocalLibrariesContainer;
import unnamed.LocalLibraryData;
import unnamed.ModifierCompanion;
import unnamed.PaddingExtensions;
import unnamed.TopBarContent;
import unnamed.ValueSetter;
import unnamed.WindowCache;
import unnamed.fr3;

/**
 * Compose screen that lists open-source licences. onCreate installs LicensesContent as the window
 * content.
 */
public final class OpenSourceLicensesActivity extends ComponentActivity {
    public final void LicensesContent(int i, Composer composer) {
        int changed;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.Y(937765190);
        changed = (composer2.h(this) ? 4 : 2) | i;
        if (composer2.O(changed & 1, (changed & 3) != 2)) {
            ValueSetter configuration = com.mikepenz.aboutlibraries.ui.compose.android.a.a(composer2);
            LicenseLibraries libraries = (LicenseLibraries) composer2.j(LocalLibraryData.key);
            LayoutDirection direction = (LayoutDirection) composer2.j(k.n);
            // Read only so that the class is initialized before the insets are looked up
            WeakHashMap instances = WindowCache.instances;
            LibrariesContainer container = LocalLibrariesContainer.current(composer2).container;


                Density current = (Density) composer2.j(k.h);
                // Horizontal padding follows the reading direction. In Ltr the configured start
                // goes on the left and end on the right; otherwise they swap. Top and bottom stay
                // 0.
                fr3 paddingValues =
                        direction == LayoutDirection.Ltr
                                ? PaddingExtensions.paddingValues(
                                current.J(container.getConfig().start),
                                0.0f,
                                current.J(container.getConfig().end),
                                0.0f,
                                10)
                                : PaddingExtensions.paddingValues(
                                current.J(container.getConfig().end),
                                0.0f,
                                current.J(container.getConfig().start),
                                0.0f,
                                10);

                LicensesScaffold.render(PaddingExtensions.padding(ModifierCompanion.instance, paddingValues), ComposeUtils.rememberLambdaHolder(-438271990, new TopBarContent(libraries, this), composer2), null, null, null, 0, libraries.containerColor, 0L, null, ComposeUtils.rememberLambdaHolder(-1029145515, new LicenseListContent(1, libraries, configuration), composer2), composer2, 805306416, 444);


        } else {
            composer2.R();
        }
        // When a restart scope is returned, its block re-runs this method with the same flags i,
        // so recomposition goes through the same path.
        ComposeScope endRestartGroup = composer2.r();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LicensesContentLambda(this, i);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Flags 0 are passed on the first composition, so nothing has been marked as changed yet.
        ComposeActivityBinder.setComposeContent(this, new ComposableLambdaImpl(1601185545, true, new LicensesContentLambda(this, 0, (byte)0)));
    }
    public static final int DEFAULT_VALUE = 0;
}
