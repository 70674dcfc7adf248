/*
 * Keeps a port field in step with the edited security settings. After each edit it parses the
 * text, stores the number as the HTTP or HTTPS port of the view model's edited settings and
 * refreshes the screen. It then rewrites any value above 65535 to 65535. portType fixes at
 * construction which port a watcher handles, so each field needs its own watcher.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.velveza.aimaster.security.SecuritySettingActivity;
import com.velveza.aimaster.security.bean.SecuritySettings;
import com.velveza.aimaster.security.viewmodel.SecurityCheckViewModel;

public final class PortTextWatcher implements TextWatcher {
    // 0 edits the HTTP port, any other value the HTTPS port
    public final int portType;
    /**
     * The view model and binding are read on every edit, so both must be set before the user
     * types, or the branch ends by throwing.
     */
    public final SecuritySettingActivity activity;

    public PortTextWatcher(SecuritySettingActivity activity, int port) {
        this.portType = port;
        this.activity = activity;
    }

    private final void beforeHttpPortChanged(int start, int before, int count, CharSequence s) {
    }

    private final void onHttpPortChanged(int start, int before, int count, CharSequence s) {
    }

    private final void beforeHttpsPortChanged(int start, int before, int count, CharSequence s) {
    }

    private final void onHttpsPortChanged(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int port = this.portType;
        final SecuritySettingActivity securitySettingActivity = this.activity;
        switch (port) {
            case 0:
                try {
                    String string = null;
                    if (s != null) {
                        string = s.toString();
                    }
                    // Empty or null text counts as port 0. Non-digit text, or a number too large
                    // for an int, makes parseInt throw; the catch prints it and nothing is stored.
                    int i = (string == null || string.length() == 0) ? 0 : Integer.parseInt(string);
                    SecurityCheckViewModel securityCheckViewModel = securitySettingActivity.viewModel;
                    if (securityCheckViewModel == null) {
                        qe2.l("mViewModel");
                        throw null;
                    }
                    // Without edited settings the value is dropped, but the screen is still
                    // refreshed.
                    SecuritySettings securitySettings = securityCheckViewModel.editedSettings;
                    if (securitySettings != null) {
                        securitySettings.setHttpPort(i);
                    }
                    securitySettingActivity.refreshAllStates();
                    // The raw value is stored before the clamp. Typing 70000 stores 70000; then
                    // setText("65535") fires this watcher again, which parses 65535, stores it and
                    // leaves the text alone.
                    if (i > 65535) {
                        OneTouchBackupBinding binding = securitySettingActivity.binding;
                        if (binding == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        ((EditText) binding.httpPortEdit).setText("65535");
                        OneTouchBackupBinding binding2 = securitySettingActivity.binding;
                        if (binding2 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        ((EditText) binding2.httpPortEdit).setSelection(5);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    String string2 = null;
                    if (s != null) {
                        string2 = s.toString();
                    }
                    // Same steps as the HTTP branch, applied to the HTTPS port and httpsPortEdit;
                    // any portType other than 0 lands here.
                    int i2 = (string2 == null || string2.length() == 0) ? 0 : Integer.parseInt(string2);
                    SecurityCheckViewModel securityCheckViewModel2 = securitySettingActivity.viewModel;
                    if (securityCheckViewModel2 == null) {
                        qe2.l("mViewModel");
                        throw null;
                    }
                    SecuritySettings securitySettings2 = securityCheckViewModel2.editedSettings;
                    if (securitySettings2 != null) {
                        securitySettings2.setHttpsPort(i2);
                    }
                    securitySettingActivity.refreshAllStates();
                    if (i2 > 65535) {
                        OneTouchBackupBinding binding3 = securitySettingActivity.binding;
                        if (binding3 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        ((EditText) binding3.httpsPortEdit).setText("65535");
                        OneTouchBackupBinding binding4 = securitySettingActivity.binding;
                        if (binding4 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        ((EditText) binding4.httpsPortEdit).setSelection(5);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing is done before or during a change for either port; all work waits for
        // afterTextChanged.
        int portType = this.portType;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int portType = this.portType;
    }
}
