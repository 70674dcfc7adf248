/*
 * Reacts to edits of the network settings form, with one behavior per mode fixed at construction.
 * Modes 0 and 1 act after each edit: they refresh the fragment's HTTP and HTTPS status and the
 * port text color, then hide the binding's input view when its non-empty text equals the label's
 * text. Mode 2 and every other mode act during each edit: they clamp the typed HTTP or HTTPS port,
 * write it back when the text differs, store it in the view model's draft settings and push
 * whether the draft has changes into the network state. beforeTextChanged does nothing in any
 * mode.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.velveza.aimaster.adm.drasustor.data.NetworkSettings;
import com.velveza.aimaster.adm.drasustor.fragment.DrVelvezaNetworkFragment;
import com.velveza.aimaster.adm.drasustor.viewmodel.NetworkViewModel;

public final class PortTextWatcher2 implements TextWatcher {
    /**
     * 0 and 1 differ only in whether the HTTPS or the HTTP status is refreshed first. 2 edits the
     * HTTP port, and any other value, negatives included, edits the HTTPS port.
     */
    public final int mode;
    public final DrVelvezaNetworkFragment fragment;

    public PortTextWatcher2(DrVelvezaNetworkFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    private final void afterHttpPortChanged(Editable editable) {
    }

    private final void afterHttpsPortChanged(Editable editable) {
    }

    private final void beforeHttpFieldChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeHttpsFieldChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeHttpPortChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void beforeHttpsPortChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onHttpFieldChanged(int start, int before, int count, CharSequence charSequence) {
    }

    private final void onHttpsFieldChanged(int start, int before, int count, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
            case 0:
            case 1:
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            case 2: {
                String str = String.valueOf(charSequence);
                int parsed = DurationFormatter.parseInt(str);
                int port;
                // Values from 1 to 65535 are kept as typed, anything from 65536 up becomes 65535,
                // and anything below 1 becomes 0. For example, 70000 becomes 65535 and -5 becomes
                // 0.
                if (1 <= parsed && parsed < 65536) {
                    port = parsed;
                } else if (65536 <= parsed && parsed <= Integer.MAX_VALUE) {
                    port = 65535;
                } else {
                    port = 0;
                }
                // Because text is compared rather than numbers, inputs that parse to the same
                // value are still rewritten, such as 070 becoming 70. If this watcher is attached
                // to the field it rewrites, setText runs onTextChanged again with the clamped
                // text, which then matches and ends the rewrite.
                boolean areEqual = String.valueOf(charSequence).equals(String.valueOf(port));
                DrVelvezaNetworkFragment fragment = this.fragment;
                if (!areEqual) {
                    // A null binding throws an uninitialized-property exception naming mBinding,
                    // so this must only run while the fragment's binding is set.
                    OneTouchBackupBinding binding = fragment.binding;
                    if (binding != null) {
                        ((EditText) binding.httpPortInput).setText(String.valueOf(port));
                        // The cursor is placed after the last digit of the clamped text.
                        binding = fragment.binding;
                        if (binding != null) {
                            ((EditText) binding.httpPortInput).setSelection(String.valueOf(port).length());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                // The port is stored only when a draft exists, but the change state is pushed to
                // the network state either way.
                NetworkViewModel viewModel = fragment.getViewModel();
                NetworkSettings networkSettings = viewModel.draftSettings;
                if (networkSettings != null) {
                    networkSettings.setHttpPort(port);
                }
                viewModel.getNetworkState().update(viewModel.hasChanges());
                return;
            }
            // Same steps as mode 2, applied to the HTTPS field and port.
            default: {
                String str = String.valueOf(charSequence);
                int parsed = DurationFormatter.parseInt(str);
                int port;
                if (1 <= parsed && parsed < 65536) {
                    port = parsed;
                } else if (65536 <= parsed && parsed <= Integer.MAX_VALUE) {
                    port = 65535;
                } else {
                    port = 0;
                }
                boolean areEqual = String.valueOf(charSequence).equals(String.valueOf(port));
                DrVelvezaNetworkFragment fragment = this.fragment;
                if (!areEqual) {
                    OneTouchBackupBinding binding = fragment.binding;
                    if (binding != null) {
                        ((EditText) binding.httpsPortInput).setText(String.valueOf(port));
                        binding = fragment.binding;
                        if (binding != null) {
                            ((EditText) binding.httpsPortInput).setSelection(String.valueOf(port).length());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                NetworkViewModel viewModel = fragment.getViewModel();
                NetworkSettings networkSettings = viewModel.draftSettings;
                if (networkSettings != null) {
                    networkSettings.setHttpsPort(port);
                }
                viewModel.getNetworkState().update(viewModel.hasChanges());
                return;
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            // The input view is set to GONE only when it has text identical to the label's text.
            // This method never makes it visible again. The status and color refreshes run first,
            // even when a null binding throws afterwards.
            case 0: {
                DrVelvezaNetworkFragment fragment = this.fragment;
                DrVelvezaNetworkFragment.updateHttpStatus(fragment);
                DrVelvezaNetworkFragment.updateHttpsStatus(fragment);
                DrVelvezaNetworkFragment.applyPortTextColor(fragment);
                OneTouchBackupBinding binding = fragment.binding;
                if (binding != null) {
                    if (binding.input.getText().length() > 0) {
                        binding = fragment.binding;
                        if (binding != null) {
                            if (Intrinsics.areEqual(binding.input.getText(), ((TextView) binding.label).getText())) {
                                binding = fragment.binding;
                                if (binding != null) {
                                    binding.input.setVisibility(8);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            // Same as mode 0, except that the HTTPS status is refreshed before the HTTP status.
            case 1: {
                DrVelvezaNetworkFragment fragment = this.fragment;
                DrVelvezaNetworkFragment.updateHttpsStatus(fragment);
                DrVelvezaNetworkFragment.updateHttpStatus(fragment);
                DrVelvezaNetworkFragment.applyPortTextColor(fragment);
                OneTouchBackupBinding binding = fragment.binding;
                if (binding != null) {
                    if (binding.input.getText().length() > 0) {
                        binding = fragment.binding;
                        if (binding != null) {
                            if (Intrinsics.areEqual(binding.input.getText(), ((TextView) binding.label).getText())) {
                                binding = fragment.binding;
                                if (binding != null) {
                                    binding.input.setVisibility(8);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
            default:
                return;
        }
    }
}
