package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.velveza.aimaster.R;
import com.velveza.aimaster.register.RegisterSignInActivity;

/**
 * One watcher per input. Kind 0 validates the account field and any other kind the password field,
 * and only onTextChanged acts.
 */
public final class SignInTextWatcher implements TextWatcher {
    public final int kind;
    public final RegisterSignInActivity activity;

    public SignInTextWatcher(RegisterSignInActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence cs, int i, int i2, int i3) {
        switch (this.kind) {
            case 0: {
                // An empty field hides the end icon and shows the required-field error. Any text
                // clears the error and brings the icon back. Both fields use the same message
                // string.
                if (cs.length() == 0) {
                    activity.accountLayout.setEndIconVisible(false);
                    activity.accountLayout.setError(activity.getString(R.string.register_account_error_msg));
                } else {
                    activity.accountLayout.setErrorEnabled(false);
                    activity.accountLayout.setEndIconVisible(true);
                }
                return;
            }
            default: {
                if (cs.length() == 0) {
                    activity.passwordLayout.setEndIconVisible(false);
                    activity.passwordLayout.setError(activity.getString(R.string.register_account_error_msg));
                } else {
                    activity.passwordLayout.setErrorEnabled(false);
                    activity.passwordLayout.setEndIconVisible(true);
                }
                return;
            }
        }
    }
}
