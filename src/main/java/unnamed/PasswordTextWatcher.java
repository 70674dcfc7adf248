/*
 * Text watcher for the password change screen that copies the typed text into the activity's view
 * model and re-runs validation. Type 0 handles the new-password field, and any other value handles
 * the confirmation field. Only onTextChanged acts; the before and after callbacks do nothing
 * beyond reading type.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;

public final class PasswordTextWatcher implements TextWatcher {
    public final int type;
    public final PasswordChangeActivity activity;

    public PasswordTextWatcher(PasswordChangeActivity passwordChangeActivity, int i2) {
        this.type = i2;
        this.activity = passwordChangeActivity;
    }

    private final void handleAfterChange(Editable editable) {
    }

    private final void handleBeforeChange(Editable editable) {
    }

    private final void handleChangeCount(int i2, int i3, int i4, CharSequence charSequence) {
    }

    private final void handleChangeSequence(int i2, int i3, int i4, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        int type = this.type;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int i2, int i3, int i4) {
        int type = this.type;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int i2, int i3, int i4) {
        PasswordChangeActivity passwordChangeActivity = this.activity;
        switch (this.type) {
            case 0: {
                int code = PasswordChangeActivity.DEFAULT_CODE;
                passwordChangeActivity.getViewModel().newPassword = String.valueOf(s);
                passwordChangeActivity.getViewModel().validatePassword();
                // The confirmation is rechecked only once it has content, so typing a new password
                // does not validate an empty confirmation field.
                if (passwordChangeActivity.getViewModel().confirmPassword.length() > 0) {
                    passwordChangeActivity.getViewModel().validateConfirmPassword();
                }
                return;
            }
            default: {
                int code = PasswordChangeActivity.DEFAULT_CODE;
                passwordChangeActivity.getViewModel().confirmPassword = String.valueOf(s);
                // Both validations run on every confirmation edit, confirmation first. A
                // new-password edit, by contrast, runs the confirmation check only when the
                // confirmation is non-empty.
                passwordChangeActivity.getViewModel().validateConfirmPassword();
                passwordChangeActivity.getViewModel().validatePassword();
                return;
            }
        }
    }
}
