/*
 * Routes Android text-change callbacks to one of several screens, choosing the behaviour by the
 * integer type given at construction and casting target to the class that case expects.
 * onTextChanged does nothing for types 2, 6 and 7 and acts for the rest: it toggles clear or
 * search buttons, updates input-layout errors, stores an NTP server, or strips leading zeros.
 * afterTextChanged acts only for types 2, 6 and 7, and beforeTextChanged never does anything.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Spinner;

import com.velveza.aimaster.adm.defender.adm300.BlockIpActivity;
import com.velveza.aimaster.adm.settings.datetime.DateTimeActivity;
import com.velveza.aimaster.adm.settings.datetime.data.DateTimeSetting;
import com.velveza.aimaster.adm.settings.datetime.viewmodel.DateTimeViewModel;
import com.velveza.aimaster.adm.settings.ezconnect.EzConnectActivity;
import com.velveza.aimaster.adm.usbbackup.OneTouchBackupSettingsActivity;
import com.velveza.aimaster.register.RegisterForgetPasswordActivity;
import com.velveza.aimaster.search.BaseSearchActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** One watcher shared by several screens; {@code type} selects the behaviour for {@code target}. */
public final class MultiTextWatcher implements TextWatcher {
    /**
     * Selects the case in both callbacks; the same watcher receives both, so a type acts only in
     * whichever method has a case for it.
     */
    public final int type;
    /**
     * Cast on every callback to the class the type expects, so a mismatched pair fails with
     * ClassCastException at the first edit rather than at construction.
     */
    public final Object target;

    public MultiTextWatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 2:
                // If the binding is still null the helper is called and then null is thrown, so
                // this path never returns normally; otherwise any edit clears the input layout's
                // error state.
                AutoBlackBinding autoBlackBinding = ((BlockIpActivity) this.target).binding;
                if (autoBlackBinding == null) {
                    LogUtils.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((TextInputLayout) autoBlackBinding.inputLayout).setErrorEnabled(false);
                return;
            case 6:
                OneTouchBackupSettingsActivity oneTouchBackupSettingsActivity = (OneTouchBackupSettingsActivity) this.target;
                OneTouchBackupBinding2 oneTouchBackupBinding2 = oneTouchBackupSettingsActivity.binding;
                if (oneTouchBackupBinding2 == null) {
                    LogUtils.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Pairs the edited text with the spinner's current selection, so every edit pushes
                // both values to the view model together.
                String selected = ((Spinner) oneTouchBackupBinding2.spinner).getSelectedItem().toString();
                oneTouchBackupSettingsActivity.getViewModel().updateBackupName(String.valueOf(editable), selected);
                return;
            case 7:
                BackupInputHolder backupInputHolder = (BackupInputHolder) this.target;
                // Both the message and the error state are cleared on every edit, whatever the new
                // text is.
                backupInputHolder.layout.setError("");
                backupInputHolder.layout.setErrorEnabled(false);
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Nothing to do before a change
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Visibility follows the current text length, so the button stays while any text remains.
        // 0 and 8 are View.VISIBLE and View.GONE.
        switch (this.type) {
            case 0:
                ((SearchFragment) this.target).clearButton.setVisibility(charSequence.length() > 0 ? 0 : 8);
                return;
            case 1:
                ((BaseSearchActivity) this.target).clearButton.setVisibility(charSequence.length() > 0 ? 0 : 8);
                return;
            case 2:
                return;
            case 3: {
                DateTimeActivity dateTimeActivity = (DateTimeActivity) this.target;
                int i4 = DateTimeActivity.INITIAL_STATE;
                DateTimeViewModel viewModel = dateTimeActivity.getViewModel();
                // The raw text is written to params only when params already exists; togglePanel
                // runs either way, on every change.
                String obj = String.valueOf(charSequence);
                DateTimeSetting dateTimeSetting = viewModel.params;
                if (dateTimeSetting != null) {
                    dateTimeSetting.setNtpServer(obj);
                }
                dateTimeActivity.togglePanel();
                return;
            }
            case 4: {
                EzConnectActivity ezConnectActivity = (EzConnectActivity) this.target;
                // Only non-empty text clears the error and shows the end icon; emptying the field
                // leaves both as they were.
                if (charSequence.length() != 0) {
                    TextInputLayout textInputLayout = ezConnectActivity.passwordInputLayout;
                    if (textInputLayout != null) {
                        textInputLayout.setErrorEnabled(false);
                        ezConnectActivity.passwordInputLayout.setEndIconVisible(true);
                    }
                }
                return;
            }
            case 5:
                ((GroupListFragment) this.target).searchButton.setVisibility(charSequence.length() > 0 ? 0 : 8);
                return;
            case 6:
            case 7:
                return;
            case 8: {
                NumberInputBinding numberInputBinding = ((NumberEntryHolder) this.target).binding;
                // Strip leading zeros, keeping a single "0" when nothing else is left
                if ((charSequence != null ? charSequence.length() : 0) > 1 && StringHelper.startsWith(String.valueOf(charSequence), '0')) {
                    String trimmed = StringHelper.trimStart(String.valueOf(charSequence), '0');
                    String text = trimmed.length() > 0 ? trimmed : "0";
                    ((TextInputEditText) numberInputBinding.numberInput).setText(text);
                    ((TextInputEditText) numberInputBinding.numberInput).setSelection(text.length());
                }
                return;
            }
            case 9: {
                NumberInputBinding numberInputBinding = ((NumberEntryPanel) this.target).binding;
                // Strip leading zeros, keeping a single "0" when nothing else is left
                if ((charSequence != null ? charSequence.length() : 0) > 1 && StringHelper.startsWith(String.valueOf(charSequence), '0')) {
                    String trimmed = StringHelper.trimStart(String.valueOf(charSequence), '0');
                    String text = trimmed.length() > 0 ? trimmed : "0";
                    ((TextInputEditText) numberInputBinding.numberInput).setText(text);
                    ((TextInputEditText) numberInputBinding.numberInput).setSelection(text.length());
                }
                return;
            }
            case 10: {
                RegisterForgetPasswordActivity registerForgetPasswordActivity = (RegisterForgetPasswordActivity) this.target;
                // Empty text hides the end icon and shows an error message from a string resource;
                // any other text disables the error and restores the icon.
                if (charSequence.length() == 0) {
                    registerForgetPasswordActivity.inputLayout.setEndIconVisible(false);
                    registerForgetPasswordActivity.inputLayout.setError(registerForgetPasswordActivity.getString(2131888335));
                } else {
                    registerForgetPasswordActivity.inputLayout.setErrorEnabled(false);
                    registerForgetPasswordActivity.inputLayout.setEndIconVisible(true);
                }
                return;
            }
            case 11:
                ((AccessControlFragment) this.target).clearButton.setVisibility(charSequence.length() > 0 ? 0 : 8);
                return;
            // Reached by every type without its own case, including values above 11, so such a
            // watcher needs a UserPrivilegeFragment as its target.
            default:
                ((UserPrivilegeFragment) this.target).clearButton.setVisibility(charSequence.length() > 0 ? 0 : 8);
                return;
        }
    }
}
