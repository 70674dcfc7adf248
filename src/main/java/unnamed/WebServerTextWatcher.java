/*
 * Validates three numeric server settings as the user types, and inputKind picks the field: 0 is
 * the cache size, 1 the port, and any other value the secured port. Only onTextChanged does work;
 * the before and after callbacks route to methods with empty bodies. Each change parses the text
 * and clamps it into range. If the text needed correcting, it rewrites the field and moves the
 * cursor to the end. It then writes the value into the view model's edited settings, if present,
 * and refreshes the matching status and the save-enabled state. Empty text stores -1 for the cache
 * size and 0 for either port.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.velveza.aimaster.adm.web.center.data.WebServerSettings;
import com.velveza.aimaster.adm.web.center.web.server.v2.WebServerFragment;
import com.velveza.aimaster.adm.web.center.web.server.v2.viewmodel.WebServerV2ViewModel;

public final class WebServerTextWatcher implements TextWatcher {
    /**
     * Fixed per instance, so one watcher serves exactly one field.
     */
    public final int inputKind;
    public final WebServerFragment fragment;

    /**
     * The fragment supplies the binding whose fields get rewritten and the view model that
     * receives the values.
     */
    public WebServerTextWatcher(WebServerFragment webServerFragment, int type) {
        this.inputKind = type;
        this.fragment = webServerFragment;
    }

    private final void onEditableC(Editable editable) {
    }

    private final void onEditableB(Editable editable) {
    }

    private final void onEditableA(Editable editable) {
    }

    /**
     * Every kind lands in a method with an empty body, so this callback has no effect.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.inputKind) {
            case 0: {
                onEditableA(editable);
                return;
            }
            case 1: {
                onEditableB(editable);
                return;
            }
            default: {
                onEditableC(editable);
                return;
            }
        }
    }

    private final void onChangedC(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangedB(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangedA(int i, int i2, int i3, CharSequence charSequence) {
    }

    /**
     * As in afterTextChanged, all three targets have empty bodies.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.inputKind) {
            case 0: {
                onChangedA(i, i2, i3, charSequence);
                return;
            }
            case 1: {
                onChangedB(i, i2, i3, charSequence);
                return;
            }
            default: {
                onChangedC(i, i2, i3, charSequence);
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // index starts at 65535, so the over-range branch of either port case needs no assignment
        // of its own; n starts at 0, so text that fails to parse behaves like 0.
        int index = 65535;
        int n = 0;
        switch (this.inputKind) {
            case 0: {
                final WebServerFragment webServerFragment = this.fragment;
                if (charSequence != null && charSequence.length() != 0) {
                    // Leading zeros are stripped and the field is rewritten: "007" becomes "7",
                    // while "000" strips to nothing and is replaced by "0", with the cursor after
                    // the last digit.
                    if (charSequence.length() > 1 && StringSearchUtils.startsWith(charSequence.toString(), '0')) {
                        String s = StringSearchUtils.stripLeading(charSequence.toString(), '0');
                        if (s.length() <= 0) {
                            s = null;
                        }
                        if (s == null) {
                            s = "0";
                        }
                        final WebServerBinding binding = webServerFragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // If this watcher is attached to the same field, setText calls it again
                        // with the corrected text before this call continues.
                        binding.cacheSizeInput.setText(s);
                        final WebServerBinding binding2 = webServerFragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.cacheSizeInput.setSelection(s.length());
                    }
                    // The value still comes from the original text, so "007" yields 7 here; text
                    // that does not parse leaves n at 0.
                    final Integer parsed = StringMatchers.parseIntOrNull(charSequence.toString());
                    if (parsed != null) {
                        n = parsed;
                    }
                    // Values above 1024 are cut to 1024, and the field shows "1024" with the
                    // cursor after its four digits; "2048" ends as 1024.
                    if (n > 1024) {
                        n = 1024;
                        final WebServerBinding binding3 = webServerFragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.cacheSizeInput.setText("1024");
                        final WebServerBinding binding4 = webServerFragment.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding4.cacheSizeInput.setSelection(4);
                    }
                    final WebServerV2ViewModel serverViewModel = webServerFragment.getServerViewModel();
                    final WebServerSettings editedSettings = serverViewModel.editedSettings;
                    // The settings object can be null, in which case only the status and the save
                    // state are refreshed.
                    if (editedSettings != null) {
                        editedSettings.setPhpCacheSize(n);
                    }
                    // The status receives the same clamped n that was stored, so after clamping
                    // both hold 1024 rather than the typed number.
                    serverViewModel.updateCacheSizeStatus(n);
                    serverViewModel.updateSaveEnabled();
                }
                else {
                    // Empty text stores -1 rather than 0, which keeps an empty cache field apart
                    // from a typed 0.
                    final WebServerV2ViewModel serverViewModel2 = webServerFragment.getServerViewModel();
                    final WebServerSettings editedSettings2 = serverViewModel2.editedSettings;
                    if (editedSettings2 != null) {
                        editedSettings2.setPhpCacheSize(-1);
                    }
                    serverViewModel2.updateCacheSizeStatus(-1);
                    serverViewModel2.updateSaveEnabled();
                }
                return;
            }
            case 1: {
                final WebServerFragment webServerFragment2 = this.fragment;
                if (charSequence != null && charSequence.length() != 0) {
                    final Integer parseIntOrNull = StringMatchers.parseIntOrNull(charSequence.toString());
                    if (parseIntOrNull != null) {
                        n = parseIntOrNull;
                    }
                    // Ports below 1, including text that does not parse, are forced to 1, and the
                    // field shows "1".
                    if (n < 1) {
                        final WebServerBinding binding5 = webServerFragment2.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding5.portInput.setText("1");
                        final WebServerBinding binding6 = webServerFragment2.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding6.portInput.setSelection(1);
                        index = 1;
                    }
                    else if (n > 65535) {
                        final WebServerBinding binding7 = webServerFragment2.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding7.portInput.setText("65535");
                        final WebServerBinding binding8 = webServerFragment2.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding8.portInput.setSelection(5);
                    }
                    else {
                        // Values from 1 to 65535 are stored as typed, so "8080" stores 8080.
                        index = n;
                    }
                    final WebServerV2ViewModel serverViewModel3 = webServerFragment2.getServerViewModel();
                    final WebServerSettings editedSettings3 = serverViewModel3.editedSettings;
                    if (editedSettings3 != null) {
                        editedSettings3.setPort(index);
                    }
                    // The port status check receives the new port together with the current
                    // secured port.
                    serverViewModel3.updatePortStatus(index, serverViewModel3.getSecuredPort());
                    serverViewModel3.updateSaveEnabled();
                }
                else {
                    // Empty text stores 0, a value the clamping above never produces, so an empty
                    // port field can be told apart.
                    final WebServerV2ViewModel serverViewModel4 = webServerFragment2.getServerViewModel();
                    final WebServerSettings editedSettings4 = serverViewModel4.editedSettings;
                    if (editedSettings4 != null) {
                        editedSettings4.setPort(0);
                    }
                    serverViewModel4.updatePortStatus(0, serverViewModel4.getSecuredPort());
                    serverViewModel4.updateSaveEnabled();
                }
                return;
            }
            default: {
                final WebServerFragment webServerFragment3 = this.fragment;
                if (charSequence != null && charSequence.length() != 0) {
                    final Integer parseIntOrNull2 = StringMatchers.parseIntOrNull(charSequence.toString());
                    if (parseIntOrNull2 != null) {
                        n = parseIntOrNull2;
                    }
                    // Uses the same clamping as the port case: below 1 becomes 1, above 65535
                    // becomes 65535, and anything else is kept.
                    if (n < 1) {
                        final WebServerBinding binding9 = webServerFragment3.binding;
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding9.securedPortInput.setText("1");
                        final WebServerBinding binding10 = webServerFragment3.binding;
                        if (binding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding10.securedPortInput.setSelection(1);
                        index = 1;
                    }
                    else if (n > 65535) {
                        final WebServerBinding binding11 = webServerFragment3.binding;
                        if (binding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding11.securedPortInput.setText("65535");
                        final WebServerBinding binding12 = webServerFragment3.binding;
                        if (binding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding12.securedPortInput.setSelection(5);
                    }
                    else {
                        index = n;
                    }
                    final WebServerV2ViewModel serverViewModel5 = webServerFragment3.getServerViewModel();
                    final WebServerSettings editedSettings5 = serverViewModel5.editedSettings;
                    if (editedSettings5 != null) {
                        editedSettings5.setSecuredPort(index);
                    }
                    // Here the order is reversed: the current port comes first, then the new
                    // secured port.
                    serverViewModel5.updatePortStatus(serverViewModel5.getPort(), index);
                    serverViewModel5.updateSaveEnabled();
                }
                else {
                    // As with the port, empty text stores 0 for the secured port.
                    final WebServerV2ViewModel serverViewModel6 = webServerFragment3.getServerViewModel();
                    final WebServerSettings editedSettings6 = serverViewModel6.editedSettings;
                    if (editedSettings6 != null) {
                        editedSettings6.setSecuredPort(0);
                    }
                    serverViewModel6.updatePortStatus(serverViewModel6.getPort(), 0);
                    serverViewModel6.updateSaveEnabled();
                }
            }
        }
    }
}
