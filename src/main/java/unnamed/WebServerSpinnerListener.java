/*
 * One item-selected listener serves four spinners of the web server screen. selectorType picks
 * which package field of the view model's edited settings receives the selected app's package
 * name. Code 0 sets the PHP package, 1 the web server, 2 the website PHP, and any other value the
 * website server. After every selection at a non-negative position, the view model recomputes
 * whether saving is enabled. Clearing the selection does nothing for any type.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.velveza.aimaster.adm.web.center.data.App;
import com.velveza.aimaster.adm.web.center.data.WebServerSettings;
import com.velveza.aimaster.adm.web.center.web.server.v2.WebServerFragment;
import com.velveza.aimaster.adm.web.center.web.server.v2.viewmodel.WebServerV2ViewModel;

import java.util.List;

public final class WebServerSpinnerListener implements AdapterView.OnItemSelectedListener {
    /**
     * Codes 0, 1 and 2 have explicit branches, and any other value uses the website-server branch.
     */
    public final int selectorType;
    public final WebServerFragment fragment;
    /**
     * Indexed by spinner position, so its order must match the spinner's items.
     */
    public final List<App> apps;

    public WebServerSpinnerListener(WebServerFragment webServerFragment, List<App> list, int i) {
        this.selectorType = i;
        this.fragment = webServerFragment;
        this.apps = list;
    }

    private final void onPhpSelected(AdapterView<?> adapterView) {
    }

    private final void onWebServerSelected(AdapterView<?> adapterView) {
    }

    private final void onWebsitePhpSelected(AdapterView<?> adapterView) {
    }

    private final void onWebsiteServerSelected(AdapterView<?> adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.selectorType) {
            case 0:
                // Negative positions are skipped. A position past the end of the list throws from
                // List.get.
                if (i >= 0) {
                    WebServerV2ViewModel serverViewModel = this.fragment.getServerViewModel();
                    App app0 = this.apps.get(i);
                    // The Kotlin null check throws when the list holds null at that position.
                    Intrinsics.checkNotNullParameter(app0, "targetApp");
                    WebServerSettings webServerSettings = serverViewModel.editedSettings;
                    // Without edited settings nothing is written, but updateSaveEnabled still
                    // runs.
                    if (webServerSettings != null) {
                        webServerSettings.setPhpPackage(app0.getPackageName());
                    }
                    // This runs even when the selected package equals the current one.
                    serverViewModel.updateSaveEnabled();
                }
                return;
            case 1:
                if (i >= 0) {
                    WebServerV2ViewModel serverViewModel2 = this.fragment.getServerViewModel();
                    App app1 = this.apps.get(i);
                    Intrinsics.checkNotNullParameter(app1, "targetApp");
                    WebServerSettings webServerSettings2 = serverViewModel2.editedSettings;
                    if (webServerSettings2 != null) {
                        // Same flow as case 0, but it writes the web server package.
                        webServerSettings2.setWebServerPackage(app1.getPackageName());
                    }
                    serverViewModel2.updateSaveEnabled();
                }
                return;
            case 2:
                if (i >= 0) {
                    WebServerV2ViewModel serverViewModel3 = this.fragment.getServerViewModel();
                    App app2 = this.apps.get(i);
                    Intrinsics.checkNotNullParameter(app2, "targetApp");
                    WebServerSettings webServerSettings3 = serverViewModel3.editedSettings;
                    if (webServerSettings3 != null) {
                        // Same flow as case 0, but it writes the website PHP package.
                        webServerSettings3.setWebsitePhpPackage(app2.getPackageName());
                    }
                    serverViewModel3.updateSaveEnabled();
                }
                return;
            // This catches code 3 and every other unlisted value.
            default:
                if (i >= 0) {
                    WebServerV2ViewModel serverViewModel4 = this.fragment.getServerViewModel();
                    App app3 = this.apps.get(i);
                    Intrinsics.checkNotNullParameter(app3, "targetApp");
                    WebServerSettings webServerSettings4 = serverViewModel4.editedSettings;
                    if (webServerSettings4 != null) {
                        // Same flow as case 0, but it writes the website server package.
                        webServerSettings4.setWebsiteServerPackage(app3.getPackageName());
                    }
                    serverViewModel4.updateSaveEnabled();
                }
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // Every code returns without changing the settings.
        switch (this.selectorType) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                return;
        }
    }
}
