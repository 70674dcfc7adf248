/*
 * Watches edits to the WebDAV port fields, with mode 0 for the plain port input and any other mode
 * for the secured port input. Each change is parsed and held within range by rewriting the field.
 * The result is stored in the view model's settings, both ports are validated together, and
 * updateCanApply recomputes whether the settings can be applied. Only onTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.velveza.aimaster.adm.services.webdav.WebDavActivity;
import com.velveza.aimaster.adm.services.webdav.data.WebDavSettings;
import com.velveza.aimaster.adm.services.webdav.viewmodel.WebDavViewModel;
import com.google.android.material.textfield.TextInputEditText;

public final class WebDavPortWatcher implements TextWatcher {
    /**
     * 0 selects the plain port field and its setter; every other value selects the secured port
     * pair.
     */
    public final int mode;
    public final WebDavActivity activity;

    public WebDavPortWatcher(WebDavActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Clamps the entered port to 1..65535 and pushes it to the view model.
    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int enteredPort;
        switch (this.mode) {
            case 0:
                WebDavActivity webDavActivity = this.activity;
                int port = 1;
                // An empty field bypasses the clamp and stores 0; validation then pairs 0 with the
                // stored secured port, or with 9801 when settings is null.
                if (text == null || text.length() == 0) {
                    WebDavViewModel viewModel = webDavActivity.getViewModel();
                    WebDavSettings webDavSettings = viewModel.settings;
                    if (webDavSettings != null) {
                        webDavSettings.setPort(0);
                    }
                    WebDavSettings webDavSettings2 = viewModel.settings;
                    viewModel.validatePorts(0, webDavSettings2 != null ? webDavSettings2.getSecuredPort() : 9801);
                    viewModel.updateCanApply();
                    return;
                }
                // Non-numeric text and numbers beyond the Int range both parse to null and become
                // 0, so "abc" or "99999999999" reset the field to 1, not 65535.
                Integer value = kotlin.text.StringsKt.toIntOrNull(text.toString());
                if (value != null) {
                    enteredPort = value.intValue();
                } else {
                    enteredPort = 0;
                }
                // Input below the range rewrites the field to "1" with the cursor after it, and
                // port keeps its starting value of 1.
                if (enteredPort < 1) {
                    WebDavBinding binding = webDavActivity.binding;
                    if (binding != null) {
                        ((TextInputEditText) binding.portInput).setText("1");
                        WebDavBinding currentBinding = webDavActivity.binding;
                        if (currentBinding != null) {
                            ((TextInputEditText) currentBinding.portInput).setSelection(1);
                        } else {
                            // A missing binding throws UninitializedPropertyAccessException naming
                            // "binding", so the throw null after it is never reached.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (enteredPort > 65535) {
                    WebDavBinding binding = webDavActivity.binding;
                    if (binding != null) {
                        ((TextInputEditText) binding.portInput).setText("65535");
                        WebDavBinding currentBinding = webDavActivity.binding;
                        if (currentBinding != null) {
                            ((TextInputEditText) currentBinding.portInput).setSelection(5);
                            port = 65535;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    port = enteredPort;
                }
                WebDavViewModel viewModel2 = webDavActivity.getViewModel();
                WebDavSettings webDavSettings3 = viewModel2.settings;
                // With null settings the value is not stored but is still validated, against the
                // fallback secured port 9801.
                if (webDavSettings3 != null) {
                    webDavSettings3.setPort(port);
                }
                WebDavSettings webDavSettings4 = viewModel2.settings;
                viewModel2.validatePorts(port, webDavSettings4 != null ? webDavSettings4.getSecuredPort() : 9801);
                viewModel2.updateCanApply();
                return;
            default:
                WebDavActivity webDavActivity2 = this.activity;
                int securedPort = 1;
                // The secured path mirrors mode 0: an empty field stores 0, validated against the
                // plain port, or against 9800 when settings is null.
                if (text == null || text.length() == 0) {
                    WebDavViewModel viewModel3 = webDavActivity2.getViewModel();
                    WebDavSettings webDavSettings5 = viewModel3.settings;
                    if (webDavSettings5 != null) {
                        webDavSettings5.setSecuredPort(0);
                    }
                    WebDavSettings webDavSettings6 = viewModel3.settings;
                    viewModel3.validatePorts(webDavSettings6 != null ? webDavSettings6.getPort() : 9800, 0);
                    viewModel3.updateCanApply();
                    return;
                }
                Integer value2 = kotlin.text.StringsKt.toIntOrNull(text.toString());
                if (value2 != null) {
                    enteredPort = value2.intValue();
                } else {
                    enteredPort = 0;
                }
                // Same clamping as mode 0, applied to securedPortInput.
                if (enteredPort < 1) {
                    WebDavBinding binding = webDavActivity2.binding;
                    if (binding != null) {
                        ((TextInputEditText) binding.securedPortInput).setText("1");
                        WebDavBinding currentBinding = webDavActivity2.binding;
                        if (currentBinding != null) {
                            ((TextInputEditText) currentBinding.securedPortInput).setSelection(1);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (enteredPort > 65535) {
                    WebDavBinding binding = webDavActivity2.binding;
                    if (binding != null) {
                        ((TextInputEditText) binding.securedPortInput).setText("65535");
                        WebDavBinding currentBinding = webDavActivity2.binding;
                        if (currentBinding != null) {
                            ((TextInputEditText) currentBinding.securedPortInput).setSelection(5);
                            securedPort = 65535;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    securedPort = enteredPort;
                }
                WebDavViewModel viewModel4 = webDavActivity2.getViewModel();
                WebDavSettings webDavSettings7 = viewModel4.settings;
                if (webDavSettings7 != null) {
                    webDavSettings7.setSecuredPort(securedPort);
                }
                WebDavSettings webDavSettings8 = viewModel4.settings;
                // Both modes pass the plain port first and the secured port second.
                viewModel4.validatePorts(webDavSettings8 != null ? webDavSettings8.getPort() : 9800, securedPort);
                viewModel4.updateCanApply();
                return;
        }
    }

    /**
     * No action is taken before a change, since the switch has no cases.
     */
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (this.mode) {
        }
    }

    /**
     * Likewise empty, so all handling happens in onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
        }
    }

    private final void onAfterTextInternal(Editable editable) {
    }

    private final void onBeforeTextInternal(Editable editable) {
    }

    private final void onBeforeChangeInternal(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void onChangeInternal(int i, int i2, int i3, CharSequence charSequence) {
    }
}
