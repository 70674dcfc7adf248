/*
 * Handles check changes for the web server settings switches, with switchId choosing which setting
 * a listener drives. Each branch writes the new state into the view model's edited settings,
 * skipping that write when the settings are null. It then re-runs the view model's save check and
 * shows or hides the matching layouts through the fragment's binding. Some branches also check or
 * uncheck other switches, which fires any listener attached to them. The binding must be assigned
 * before any switch fires, or the Kotlin uninitialized-property exception is thrown.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.velveza.aimaster.adm.web.center.data.WebServerSettings;
import com.velveza.aimaster.adm.web.center.web.server.v2.WebServerFragment;
import com.velveza.aimaster.adm.web.center.web.server.v2.viewmodel.WebServerV2ViewModel;

public final class WebServerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 drives web center, 1 the port, 2 the secured port, 3 port forwarding, 4 the personal
     * website, and any other value the PHP cache.
     */
    public final int switchId;
    public final WebServerFragment fragment;

    public WebServerSwitchListener(WebServerFragment fragment, int i) {
        this.switchId = i;
        this.fragment = fragment;
    }

    /**
     * z is the new checked state. Every branch ends in a return or a throw, so no case falls
     * through into the next.
     */
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        switch (this.switchId) {
            case 0:
                // Kotlin's parameter null check on the button, which the branch does not otherwise
                // use.
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                WebServerFragment webServerFragment = this.fragment;
                WebServerV2ViewModel serverViewModel = webServerFragment.getServerViewModel();
                // When no edited settings are loaded, the write is skipped, but the save check and
                // the layout updates below still run.
                WebServerSettings webServerSettings9 = serverViewModel.editedSettings;
                if (webServerSettings9 != null) {
                    webServerSettings9.setWebCenterEnable(z);
                }
                // Runs after the setting is written, so it sees the new value.
                serverViewModel.updateSaveEnabled();
                WebServerBinding webServerBinding = webServerFragment.binding;
                if (webServerBinding == null) {
                    // Kotlin lateinit guard: this throws when the fragment's binding was never
                    // assigned, and the throw null after it is never reached; every binding read
                    // below repeats the same guard.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the web center layout shows only while
                // the switch is on.
                webServerBinding.webCenterLayout.setVisibility(z ? 0 : 8);
                if (z) {
                    WebServerV2ViewModel serverViewModel2 = webServerFragment.getServerViewModel();
                    WebServerSettings webServerSettings10 = serverViewModel2.editedSettings;
                    // This reads the edited settings, not the switches: if neither plain nor
                    // secured port is enabled there, and a null settings object counts as neither,
                    // the plain port switch is checked so web center is not turned on without a
                    // port.
                    if (webServerSettings10 == null || !webServerSettings10.getPortEnable()) {
                        WebServerSettings webServerSettings11 = serverViewModel2.editedSettings;
                        if (webServerSettings11 == null || !webServerSettings11.getSecuredPortEnable()) {
                            WebServerBinding webServerBinding2 = webServerFragment.binding;
                            if (webServerBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            webServerBinding2.portSwitch.setChecked(true);
                        }
                    }
                    WebServerBinding webServerBinding3 = webServerFragment.binding;
                    if (webServerBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Here the switches are read instead, so a check made just above is already
                    // counted.
                    boolean anyPortChecked = webServerBinding3.portSwitch.isChecked();
                    if (!anyPortChecked) {
                        WebServerBinding webServerBinding4 = webServerFragment.binding;
                        if (webServerBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        anyPortChecked = webServerBinding4.securedPortSwitch.isChecked();
                    }
                    // The port option layout is only ever shown on this path; when no port switch
                    // is checked, it keeps its earlier visibility.
                    if (anyPortChecked) {
                        WebServerBinding webServerBinding7 = webServerFragment.binding;
                        if (webServerBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        webServerBinding7.portOptionLayout.setVisibility(0);
                    }
                    WebServerBinding webServerBinding62 = webServerFragment.binding;
                    if (webServerBinding62 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view2 = webServerBinding62.securedOptionLayout;
                    if (webServerBinding62 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The secured option layout follows the secured port switch alone; for
                    // example, with only the plain port on, it is GONE.
                    view2.setVisibility(!webServerBinding62.securedPortSwitch.isChecked() ? 8 : 0);
                    return;
                }
                // Turning web center off hides both option layouts, while the port switches keep
                // their current state.
                WebServerBinding webServerBinding8 = webServerFragment.binding;
                if (webServerBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                webServerBinding8.securedOptionLayout.setVisibility(8);
                WebServerBinding webServerBinding9 = webServerFragment.binding;
                if (webServerBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                webServerBinding9.portOptionLayout.setVisibility(8);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                WebServerFragment webServerFragment2 = this.fragment;
                WebServerV2ViewModel serverViewModel3 = webServerFragment2.getServerViewModel();
                WebServerSettings webServerSettings12 = serverViewModel3.editedSettings;
                if (webServerSettings12 != null) {
                    webServerSettings12.setPortEnable(z);
                }
                // Port status is recomputed from both the plain and the secured port values, and
                // only then does the save check run.
                serverViewModel3.updatePortStatus(serverViewModel3.getPort(), serverViewModel3.getSecuredPort());
                serverViewModel3.updateSaveEnabled();
                WebServerBinding webServerBinding10 = webServerFragment2.binding;
                if (webServerBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The port input area is visible only while the plain port is enabled.
                webServerBinding10.portLayout.setVisibility(z ? 0 : 8);
                if (z) {
                    WebServerBinding webServerBinding11 = webServerFragment2.binding;
                    if (webServerBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // On enabling, the input is refilled from the view model's current port,
                    // replacing any text it held.
                    webServerBinding11.portInput.setText(String.valueOf(webServerFragment2.getServerViewModel().getPort()));
                    WebServerBinding webServerBinding12 = webServerFragment2.binding;
                    if (webServerBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view3 = webServerBinding12.portOptionLayout;
                    if (webServerBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Port options show only when the option switch is on as well.
                    view3.setVisibility(webServerBinding12.optionSwitch.isChecked() ? 0 : 8);
                    return;
                }
                WebServerBinding webServerBinding13 = webServerFragment2.binding;
                if (webServerBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // On disabling, if the secured port is also off, no port remains, so the option
                // switch is cleared too. If the secured port is still on, the options stay as they
                // are.
                if (!webServerBinding13.securedPortSwitch.isChecked()) {
                    WebServerBinding webServerBinding14 = webServerFragment2.binding;
                    if (webServerBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    webServerBinding14.optionSwitch.setChecked(false);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                WebServerFragment webServerFragment3 = this.fragment;
                WebServerV2ViewModel serverViewModel4 = webServerFragment3.getServerViewModel();
                WebServerSettings webServerSettings13 = serverViewModel4.editedSettings;
                if (webServerSettings13 != null) {
                    // This mirrors case 1 for the secured port, with the roles of the two port
                    // switches swapped.
                    webServerSettings13.setSecuredPortEnable(z);
                }
                serverViewModel4.updatePortStatus(serverViewModel4.getPort(), serverViewModel4.getSecuredPort());
                serverViewModel4.updateSaveEnabled();
                WebServerBinding webServerBinding15 = webServerFragment3.binding;
                if (webServerBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                webServerBinding15.securedPortLayout.setVisibility(z ? 0 : 8);
                WebServerBinding webServerBinding16 = webServerFragment3.binding;
                if (webServerBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view4 = webServerBinding16.securedOptionLayout;
                if (webServerBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Secured options need both the option switch and this switch on; for example,
                // with options on and z false, the layout is GONE.
                view4.setVisibility(webServerBinding16.optionSwitch.isChecked() && z ? 0 : 8);
                if (z) {
                    WebServerBinding webServerBinding17 = webServerFragment3.binding;
                    if (webServerBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // On enabling, the secured port input is refilled from the view model's
                    // current secured port.
                    webServerBinding17.securedPortInput.setText(String.valueOf(webServerFragment3.getServerViewModel().getSecuredPort()));
                    WebServerBinding webServerBinding18 = webServerFragment3.binding;
                    if (webServerBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view5 = webServerBinding18.portOptionLayout;
                    if (webServerBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // When the secured port is enabled, the plain port option layout also follows
                    // the option switch.
                    view5.setVisibility(webServerBinding18.optionSwitch.isChecked() ? 0 : 8);
                    return;
                }
                WebServerBinding webServerBinding19 = webServerFragment3.binding;
                if (webServerBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Disabling this switch while the plain port is also off clears the option switch,
                // as case 1 does in reverse.
                if (!webServerBinding19.portSwitch.isChecked()) {
                    WebServerBinding webServerBinding20 = webServerFragment3.binding;
                    if (webServerBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    webServerBinding20.optionSwitch.setChecked(false);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                WebServerFragment webServerFragment4 = this.fragment;
                WebServerV2ViewModel serverViewModel5 = webServerFragment4.getServerViewModel();
                WebServerSettings webServerSettings14 = serverViewModel5.editedSettings;
                if (webServerSettings14 != null) {
                    // Port forwarding changes only the settings and the save check; no layout
                    // depends on it here.
                    webServerSettings14.setEzConnectPortForwardEnable(z);
                }
                serverViewModel5.updateSaveEnabled();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                WebServerFragment webServerFragment5 = this.fragment;
                WebServerV2ViewModel serverViewModel6 = webServerFragment5.getServerViewModel();
                WebServerSettings webServerSettings15 = serverViewModel6.editedSettings;
                if (webServerSettings15 != null) {
                    webServerSettings15.setPersonalWebsiteEnable(z);
                }
                serverViewModel6.updateSaveEnabled();
                WebServerBinding webServerBinding22 = webServerFragment5.binding;
                if (webServerBinding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both personal website layouts follow the switch together.
                webServerBinding22.personalWebsiteLayout.setVisibility(z ? 0 : 8);
                WebServerBinding webServerBinding23 = webServerFragment5.binding;
                // The binding check is inverted here: visibility is set when the binding exists,
                // and the else branch throws.
                if (webServerBinding23 != null) {
                    webServerBinding23.personalWebsiteOptionLayout.setVisibility(z ? 0 : 8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Any switchId outside 0 to 4 lands here and drives the PHP cache setting.
            default:
                Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
                WebServerFragment webServerFragment6 = this.fragment;
                WebServerV2ViewModel serverViewModel7 = webServerFragment6.getServerViewModel();
                WebServerSettings webServerSettings16 = serverViewModel7.editedSettings;
                if (webServerSettings16 != null) {
                    webServerSettings16.setPhpCacheEnable(z);
                }
                WebServerSettings webServerSettings17 = serverViewModel7.editedSettings;
                // Cache size falls back to 32 when no edited settings exist, so null settings lead
                // to updateCacheSizeStatus(32).
                int phpCacheSize = webServerSettings17 != null ? webServerSettings17.getPhpCacheSize() : 32;
                serverViewModel7.updateCacheSizeStatus(phpCacheSize);
                serverViewModel7.updateSaveEnabled();
                WebServerBinding webServerBinding24 = webServerFragment6.binding;
                if (webServerBinding24 != null) {
                    // The cache size layout is shown only while PHP cache is enabled.
                    webServerBinding24.phpCacheLayout.setVisibility(z ? 0 : 8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
