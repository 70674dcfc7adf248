/*
 * Handles check changes for five web-server settings switches, selected by type: 0 is the port, 1
 * the secured port, 2 EzConnect port forwarding, 3 the personal website, and any other value the
 * PHP cache. Each case writes the new state into the view model's editedSettings when present and
 * calls updateSaveEnabled, then adjusts related views. The ports container stays visible while
 * either port switch is on and is hidden only when both are off. Any view access with a null
 * fragment binding goes to qe2.l("mBinding") followed by throw null.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.velveza.aimaster.adm.web.center.data.WebServerSettings;
import com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment;
import com.velveza.aimaster.adm.web.center.web.server.v1.viewmodel.WebServerV1ViewModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputLayout;

public final class WebServerSwitchListener2 implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final WebServerFragment fragment;

    public WebServerSwitchListener2(WebServerFragment webServerFragment, int i) {
        this.type = i;
        this.fragment = webServerFragment;
    }

    /**
     * In setVisibility calls, 0 and 8 are Android's VISIBLE and GONE, so each option view shows
     * exactly while its switch is on.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.type) {
            case 0:
                // The button is passed to qe2.e and not used otherwise.
                qe2.e(compoundButton, "<unused var>");
                WebServerFragment webServerFragment = this.fragment;
                WebServerV1ViewModel serverViewModel = webServerFragment.getServerViewModel();
                WebServerSettings webServerSettings = serverViewModel.editedSettings;
                // Without edited settings the new value is not stored, but the save state is still
                // refreshed.
                if (webServerSettings != null) {
                    webServerSettings.setPortEnable(z);
                }
                serverViewModel.updateSaveEnabled();
                FragmentWebServerBinding fragmentWebServerBinding = webServerFragment.binding;
                // Every binding access below repeats this null check on the fragment's binding.
                if (fragmentWebServerBinding == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((TextInputLayout) fragmentWebServerBinding.portInputLayout).setVisibility(z ? 0 : 8);
                // Turning the port on shows the ports container at once, regardless of the secured
                // switch.
                if (z) {
                    FragmentWebServerBinding fragmentWebServerBinding2 = webServerFragment.binding;
                    if (fragmentWebServerBinding2 != null) {
                        ((LinearLayout) fragmentWebServerBinding2.portsContainer).setVisibility(0);
                        return;
                    } else {
                        qe2.l("mBinding");
                        throw null;
                    }
                }
                // Turning the port off hides the container only if the secured-port switch is also
                // off; with the secured port on, it stays visible.
                FragmentWebServerBinding fragmentWebServerBinding3 = webServerFragment.binding;
                if (fragmentWebServerBinding3 == null) {
                    qe2.l("mBinding");
                    throw null;
                } else if (((SwitchCompat) fragmentWebServerBinding3.securedPortSwitch).isChecked()) {
                    return;
                } else {
                    FragmentWebServerBinding fragmentWebServerBinding4 = webServerFragment.binding;
                    if (fragmentWebServerBinding4 != null) {
                        ((LinearLayout) fragmentWebServerBinding4.portsContainer).setVisibility(8);
                        return;
                    } else {
                        qe2.l("mBinding");
                        throw null;
                    }
                }
            // Mirrors case 0 for the secured port, but also shows or hides the secured-port
            // options.
            case 1:
                qe2.e(compoundButton, "<unused var>");
                WebServerFragment webServerFragment2 = this.fragment;
                WebServerV1ViewModel serverViewModel2 = webServerFragment2.getServerViewModel();
                WebServerSettings webServerSettings2 = serverViewModel2.editedSettings;
                if (webServerSettings2 != null) {
                    webServerSettings2.setSecuredPortEnable(z);
                }
                serverViewModel2.updateSaveEnabled();
                FragmentWebServerBinding fragmentWebServerBinding5 = webServerFragment2.binding;
                if (fragmentWebServerBinding5 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((TextInputLayout) fragmentWebServerBinding5.securedPortInputLayout).setVisibility(z ? 0 : 8);
                FragmentWebServerBinding fragmentWebServerBinding6 = webServerFragment2.binding;
                if (fragmentWebServerBinding6 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((LinearLayout) fragmentWebServerBinding6.securedPortOptions).setVisibility(z ? 0 : 8);
                if (z) {
                    FragmentWebServerBinding fragmentWebServerBinding7 = webServerFragment2.binding;
                    if (fragmentWebServerBinding7 != null) {
                        ((LinearLayout) fragmentWebServerBinding7.portsContainer).setVisibility(0);
                        return;
                    } else {
                        qe2.l("mBinding");
                        throw null;
                    }
                }
                // Turning the secured port off hides the container only if the plain port switch
                // is also off.
                FragmentWebServerBinding fragmentWebServerBinding8 = webServerFragment2.binding;
                if (fragmentWebServerBinding8 == null) {
                    qe2.l("mBinding");
                    throw null;
                } else if (((SwitchCompat) fragmentWebServerBinding8.portSwitch).isChecked()) {
                    return;
                } else {
                    FragmentWebServerBinding fragmentWebServerBinding9 = webServerFragment2.binding;
                    if (fragmentWebServerBinding9 != null) {
                        ((LinearLayout) fragmentWebServerBinding9.portsContainer).setVisibility(8);
                        return;
                    } else {
                        qe2.l("mBinding");
                        throw null;
                    }
                }
            // Only the setting changes; no views depend on this switch.
            case 2:
                qe2.e(compoundButton, "<unused var>");
                WebServerV1ViewModel serverViewModel3 = this.fragment.getServerViewModel();
                WebServerSettings webServerSettings3 = serverViewModel3.editedSettings;
                if (webServerSettings3 != null) {
                    webServerSettings3.setEzConnectPortForwardEnable(z);
                }
                serverViewModel3.updateSaveEnabled();
                return;
            case 3:
                qe2.e(compoundButton, "<unused var>");
                WebServerFragment webServerFragment3 = this.fragment;
                WebServerV1ViewModel serverViewModel4 = webServerFragment3.getServerViewModel();
                WebServerSettings webServerSettings4 = serverViewModel4.editedSettings;
                if (webServerSettings4 != null) {
                    webServerSettings4.setPersonalWebsiteEnable(z);
                }
                serverViewModel4.updateSaveEnabled();
                // The option views respond only when ProcessUtils.isCurrentUser accepts
                // LoginSession.instance with "5.0.0.REO1"; otherwise only the setting is updated.
                if (ProcessUtils.isCurrentUser(LoginSession.instance, "5.0.0.REO1")) {
                    FragmentWebServerBinding fragmentWebServerBinding10 = webServerFragment3.binding;
                    if (fragmentWebServerBinding10 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    ((LinearLayout) fragmentWebServerBinding10.personalWebsiteOptions).setVisibility(z ? 0 : 8);
                    FragmentWebServerBinding fragmentWebServerBinding11 = webServerFragment3.binding;
                    if (fragmentWebServerBinding11 != null) {
                        ((LinearLayout) fragmentWebServerBinding11.personalWebsiteSettings).setVisibility(z ? 0 : 8);
                        return;
                    } else {
                        qe2.l("mBinding");
                        throw null;
                    }
                }
                return;
            // Every type above 3 lands here.
            default:
                qe2.e(compoundButton, "<unused var>");
                WebServerFragment webServerFragment4 = this.fragment;
                WebServerV1ViewModel serverViewModel5 = webServerFragment4.getServerViewModel();
                WebServerSettings webServerSettings5 = serverViewModel5.editedSettings;
                if (webServerSettings5 != null) {
                    webServerSettings5.setPhpCacheEnable(z);
                }
                serverViewModel5.updateSaveEnabled();
                FragmentWebServerBinding fragmentWebServerBinding12 = webServerFragment4.binding;
                // The PHP cache options follow the switch state.
                if (fragmentWebServerBinding12 != null) {
                    ((LinearLayout) fragmentWebServerBinding12.phpCacheOptions).setVisibility(z ? 0 : 8);
                    return;
                } else {
                    qe2.l("mBinding");
                    throw null;
                }
        }
    }
}
