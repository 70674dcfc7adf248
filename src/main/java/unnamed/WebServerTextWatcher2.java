/*
 * Validates three numeric fields of the web server settings screen as text changes: the PHP cache
 * size, the port and the secured port, chosen by the type given at construction. Each pass shows
 * or clears an error on the field's TextInputLayout. When the text passes, the value goes into the
 * view model's editedSettings and updateSaveEnabled runs. The two port paths also clamp the number
 * and write it back into the field, which runs afterTextChanged once more. A null fragment binding
 * at any step ends in a NullPointerException from throw null.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.velveza.aimaster.adm.web.center.data.WebServerSettings;
import com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment;
import com.velveza.aimaster.adm.web.center.web.server.v1.viewmodel.WebServerV1ViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * One instance serves one field. Its fragment and type are fixed at construction, and only
 * afterTextChanged acts.
 */
public final class WebServerTextWatcher2 implements TextWatcher {
    public final WebServerFragment fragment;
    /**
     * 0 selects the PHP cache size field, 1 the port field, and any other value the secured port
     * field.
     */
    public final int type;

    public WebServerTextWatcher2(WebServerFragment webServerFragment, int i) {
        this.type = i;
        this.fragment = webServerFragment;
    }

    private final void ignoreChangeA(int start, int before, int count, CharSequence s) {
    }

    private final void ignoreChangeB(int start, int before, int count, CharSequence s) {
    }

    private final void ignoreChangeC(int start, int before, int count, CharSequence s) {
    }

    private final void ignoreChangeD(int start, int before, int count, CharSequence s) {
    }

    private final void ignoreChangeE(int start, int before, int count, CharSequence s) {
    }

    private final void ignoreChangeF(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Each case returns at its first failing check, so only one error shows, and
        // editedSettings is left unchanged while any check fails.
        switch (type) {
            case 0:
                // Empty text gets the required-value error on the cache size layout.
                if (String.valueOf(editable).length() == 0) {
                    FragmentWebServerBinding fragmentWebServerBinding = fragment.binding;
                    if (fragmentWebServerBinding == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    TextInputLayout textInputLayout = (TextInputLayout) fragmentWebServerBinding.phpCacheSizeLayout;
                    textInputLayout.setErrorEnabled(true);
                    WebServerFragment webServerFragment = fragment;
                    FragmentWebServerBinding fragmentWebServerBinding2 = webServerFragment.binding;
                    if (fragmentWebServerBinding2 != null) {
                        ((TextInputLayout) fragmentWebServerBinding2.phpCacheSizeLayout).setError(webServerFragment.y(2131888335));
                        return;
                    } else {
                        qe2.l("mBinding");
                        throw null;
                    }
                }
                // Values under 32 or over 1024 get an error whose message is formatted with the
                // bound that was broken. The accepted range is 32 to 1024 inclusive: "16" fails,
                // while "32" and "1024" pass.
                if (NumberParser.toInt(String.valueOf(editable)) < 32) {
                    FragmentWebServerBinding fragmentWebServerBinding3 = fragment.binding;
                    if (fragmentWebServerBinding3 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    TextInputLayout textInputLayout2 = (TextInputLayout) fragmentWebServerBinding3.phpCacheSizeLayout;
                    textInputLayout2.setErrorEnabled(true);
                    WebServerFragment webServerFragment2 = fragment;
                    FragmentWebServerBinding fragmentWebServerBinding4 = webServerFragment2.binding;
                    if (fragmentWebServerBinding4 != null) {
                        ((TextInputLayout) fragmentWebServerBinding4.phpCacheSizeLayout).setError(webServerFragment2.z(2131886953, "32"));
                        return;
                    } else {
                        qe2.l("mBinding");
                        throw null;
                    }
                }
                if (NumberParser.toInt(String.valueOf(editable)) > 1024) {
                    FragmentWebServerBinding fragmentWebServerBinding5 = fragment.binding;
                    if (fragmentWebServerBinding5 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    TextInputLayout textInputLayout3 = (TextInputLayout) fragmentWebServerBinding5.phpCacheSizeLayout;
                    textInputLayout3.setErrorEnabled(true);
                    WebServerFragment webServerFragment3 = fragment;
                    FragmentWebServerBinding fragmentWebServerBinding6 = webServerFragment3.binding;
                    if (fragmentWebServerBinding6 != null) {
                        ((TextInputLayout) fragmentWebServerBinding6.phpCacheSizeLayout).setError(webServerFragment3.z(2131886951, "1024"));
                        return;
                    } else {
                        qe2.l("mBinding");
                        throw null;
                    }
                }
                // The error is cleared only after all three checks pass.
                FragmentWebServerBinding fragmentWebServerBinding7 = fragment.binding;
                if (fragmentWebServerBinding7 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((TextInputLayout) fragmentWebServerBinding7.phpCacheSizeLayout).setErrorEnabled(false);
                WebServerFragment webServerFragment4 = fragment;
                WebServerV1ViewModel serverViewModel = webServerFragment4.getServerViewModel();
                // The stored value is read through WebServerFragment.readPortInput, not parsed
                // from this editable.
                int phpCacheSize = WebServerFragment.readPortInput(webServerFragment4);
                WebServerSettings cacheSettings = serverViewModel.editedSettings;
                // When editedSettings is null nothing is stored, but updateSaveEnabled still runs.
                if (cacheSettings != null) {
                    cacheSettings.setPhpCacheSize(phpCacheSize);
                }
                serverViewModel.updateSaveEnabled();
                return;
            case 1:
                // Port field: empty text gets the same required-value error as the cache size.
                if (String.valueOf(editable).length() == 0) {
                    FragmentWebServerBinding fragmentWebServerBinding9 = fragment.binding;
                    if (fragmentWebServerBinding9 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    TextInputLayout textInputLayout4 = (TextInputLayout) fragmentWebServerBinding9.portLayout;
                    textInputLayout4.setErrorEnabled(true);
                    WebServerFragment webServerFragment5 = fragment;
                    FragmentWebServerBinding fragmentWebServerBinding10 = webServerFragment5.binding;
                    if (fragmentWebServerBinding10 != null) {
                        ((TextInputLayout) fragmentWebServerBinding10.portLayout).setError(webServerFragment5.y(2131888335));
                        return;
                    } else {
                        qe2.l("mBinding");
                        throw null;
                    }
                }
                String valueOf = String.valueOf(editable);
                FragmentWebServerBinding fragmentWebServerBinding11 = fragment.binding;
                if (fragmentWebServerBinding11 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                // The port must differ from the secured port field's current text. Both are
                // compared as raw strings before any trim or clamp, so "80" against "80" errors,
                // while "080" against "80" does not.
                if (valueOf.equals(String.valueOf(((TextInputEditText) fragmentWebServerBinding11.securedPortInput).getText()))) {
                    FragmentWebServerBinding fragmentWebServerBinding12 = fragment.binding;
                    if (fragmentWebServerBinding12 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    TextInputLayout textInputLayout5 = (TextInputLayout) fragmentWebServerBinding12.portLayout;
                    textInputLayout5.setErrorEnabled(true);
                    WebServerFragment webServerFragment6 = fragment;
                    FragmentWebServerBinding fragmentWebServerBinding13 = webServerFragment6.binding;
                    if (fragmentWebServerBinding13 != null) {
                        ((TextInputLayout) fragmentWebServerBinding13.portLayout).setError(webServerFragment6.y(2131886932));
                        return;
                    } else {
                        qe2.l("mBinding");
                        throw null;
                    }
                }
                // Clearing the error comes before parsing, so a later clamp still leaves the field
                // without an error.
                FragmentWebServerBinding fragmentWebServerBinding14 = fragment.binding;
                if (fragmentWebServerBinding14 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((TextInputLayout) fragmentWebServerBinding14.portLayout).setErrorEnabled(false);
                if (editable != null) {
                    try {
                        String obj = editable.toString();
                        if (obj != null) {
                            // Clamping works on the trimmed text, and the trimmed text is also
                            // what is later compared with the clamped value.
                            String obj2 = StringSearchUtils.trim(obj).toString();
                            if (obj2 != null) {
                                // Clamp the entered port into 1..65535
                                int parseInt;
                                if (TextUtils.isDigitsOnly(obj2)) {
                                    // A digit string beyond int range, such as "99999999999",
                                    // is capped before conversion, so it maps to 65535 like any
                                    // other large value.
                                    int parsedValue = new BigInteger(obj2).min(BigInteger.valueOf(65536)).intValue();
                                    // A zero, including "0" or "000", becomes port 1.
                                    if (parsedValue != 0) {
                                        if (1 <= parsedValue && parsedValue < 65536) {
                                            // Reparsing the text gives the same number as
                                            // parsedValue for any in-range value; "080" yields 80.
                                            parseInt = Integer.parseInt(obj2);
                                        } else {
                                            // Only the capped value 65536 reaches here, so every
                                            // input above 65535, such as "70000", becomes 65535.
                                            parseInt = 65535;
                                        }
                                    } else {
                                        parseInt = 1;
                                    }
                                } else {
                                    // Text with any non-digit, such as "-5" or "8a", becomes 1.
                                    parseInt = 1;
                                }
                                WebServerFragment webServerFragment7 = fragment;
                                WebServerV1ViewModel serverViewModel2 = webServerFragment7.getServerViewModel();
                                // The clamped value is stored before the field is rewritten, even
                                // when it differs from what was typed.
                                WebServerSettings webServerSettings = serverViewModel2.editedSettings;
                                if (webServerSettings != null) {
                                    webServerSettings.setPort(parseInt);
                                }
                                serverViewModel2.updateSaveEnabled();
                                // When the clamped number's text differs from the trimmed input,
                                // the field is set to it and the cursor moves to the end. That
                                // setText runs afterTextChanged again, and the second pass sees
                                // text equal to its clamped value, so it rewrites nothing.
                                // Example: "70000" becomes "65535", and "080" becomes "80".
                                if (!obj2.equals(String.valueOf(parseInt))) {
                                    FragmentWebServerBinding fragmentWebServerBinding15 = webServerFragment7.binding;
                                    if (fragmentWebServerBinding15 == null) {
                                        qe2.l("mBinding");
                                        throw null;
                                    }
                                    TextInputEditText textInputEditText = (TextInputEditText) fragmentWebServerBinding15.portInput;
                                    Object[] objArr = new Object[1];
                                    objArr[0] = Integer.valueOf(parseInt);
                                    textInputEditText.setText(String.format("%s", Arrays.copyOf(objArr, objArr.length)));
                                    FragmentWebServerBinding fragmentWebServerBinding16 = webServerFragment7.binding;
                                    if (fragmentWebServerBinding16 != null) {
                                        ((TextInputEditText) fragmentWebServerBinding16.portInput).setSelection(String.valueOf(parseInt).length());
                                        return;
                                    } else {
                                        qe2.l("mBinding");
                                        throw null;
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                // Secured port field: the same steps as the port case, with the layouts and inputs
                // swapped. Empty text gets the required-value error.
                if (String.valueOf(editable).length() == 0) {
                    FragmentWebServerBinding fragmentWebServerBinding17 = fragment.binding;
                    if (fragmentWebServerBinding17 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    TextInputLayout textInputLayout6 = (TextInputLayout) fragmentWebServerBinding17.securedPortLayout;
                    textInputLayout6.setErrorEnabled(true);
                    WebServerFragment webServerFragment8 = fragment;
                    FragmentWebServerBinding fragmentWebServerBinding18 = webServerFragment8.binding;
                    if (fragmentWebServerBinding18 != null) {
                        ((TextInputLayout) fragmentWebServerBinding18.securedPortLayout).setError(webServerFragment8.y(2131888335));
                        return;
                    } else {
                        qe2.l("mBinding");
                        throw null;
                    }
                }
                String valueOf2 = String.valueOf(editable);
                FragmentWebServerBinding fragmentWebServerBinding19 = fragment.binding;
                if (fragmentWebServerBinding19 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                // The secured port must differ from the port field's raw text, which is the mirror
                // of the check in the port case.
                if (valueOf2.equals(String.valueOf(((TextInputEditText) fragmentWebServerBinding19.portInput).getText()))) {
                    FragmentWebServerBinding fragmentWebServerBinding20 = fragment.binding;
                    if (fragmentWebServerBinding20 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    TextInputLayout textInputLayout7 = (TextInputLayout) fragmentWebServerBinding20.securedPortLayout;
                    textInputLayout7.setErrorEnabled(true);
                    WebServerFragment webServerFragment9 = fragment;
                    FragmentWebServerBinding fragmentWebServerBinding21 = webServerFragment9.binding;
                    if (fragmentWebServerBinding21 != null) {
                        ((TextInputLayout) fragmentWebServerBinding21.securedPortLayout).setError(webServerFragment9.y(2131886932));
                        return;
                    } else {
                        qe2.l("mBinding");
                        throw null;
                    }
                }
                // As in the port case, the error is cleared before the value is parsed.
                FragmentWebServerBinding fragmentWebServerBinding22 = fragment.binding;
                if (fragmentWebServerBinding22 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((TextInputLayout) fragmentWebServerBinding22.securedPortLayout).setErrorEnabled(false);
                if (editable != null) {
                    try {
                        String obj3 = editable.toString();
                        if (obj3 != null) {
                            String obj4 = StringSearchUtils.trim(obj3).toString();
                            if (obj4 != null) {
                                // Clamp the entered port into 1..65535
                                int parseInt2;
                                if (TextUtils.isDigitsOnly(obj4)) {
                                    // Same cap as the port: 0 becomes 1, 1 to 65535 keep their
                                    // value, anything larger becomes 65535, and non-digit text
                                    // becomes 1.
                                    int parsedValue2 = new BigInteger(obj4).min(BigInteger.valueOf(65536)).intValue();
                                    if (parsedValue2 != 0) {
                                        if (1 <= parsedValue2 && parsedValue2 < 65536) {
                                            parseInt2 = Integer.parseInt(obj4);
                                        } else {
                                            parseInt2 = 65535;
                                        }
                                    } else {
                                        parseInt2 = 1;
                                    }
                                } else {
                                    parseInt2 = 1;
                                }
                                WebServerFragment webServerFragment10 = fragment;
                                WebServerV1ViewModel serverViewModel3 = webServerFragment10.getServerViewModel();
                                WebServerSettings webServerSettings2 = serverViewModel3.editedSettings;
                                if (webServerSettings2 != null) {
                                    // The clamped value is stored as the secured port in
                                    // editedSettings, when it exists, before updateSaveEnabled
                                    // runs.
                                    webServerSettings2.setSecuredPort(parseInt2);
                                }
                                serverViewModel3.updateSaveEnabled();
                                // The rewrite goes into the secured port input. As with the port,
                                // the pass it triggers finds matching text and stops.
                                if (!obj4.equals(String.valueOf(parseInt2))) {
                                    FragmentWebServerBinding fragmentWebServerBinding23 = webServerFragment10.binding;
                                    if (fragmentWebServerBinding23 == null) {
                                        qe2.l("mBinding");
                                        throw null;
                                    }
                                    TextInputEditText textInputEditText2 = (TextInputEditText) fragmentWebServerBinding23.securedPortInput;
                                    Object[] objArr2 = new Object[1];
                                    objArr2[0] = Integer.valueOf(parseInt2);
                                    textInputEditText2.setText(String.format("%s", Arrays.copyOf(objArr2, objArr2.length)));
                                    FragmentWebServerBinding fragmentWebServerBinding24 = webServerFragment10.binding;
                                    if (fragmentWebServerBinding24 != null) {
                                        ((TextInputEditText) fragmentWebServerBinding24.securedPortInput).setSelection(String.valueOf(parseInt2).length());
                                        return;
                                    } else {
                                        qe2.l("mBinding");
                                        throw null;
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Every case returns at once, so nothing happens before a change.
        switch (type) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every case returns at once; all validation waits for afterTextChanged.
        switch (type) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
