/*
 * Validates the account or password field of the register and sign-in screen as the user types.
 * Kind 0 watches the account layout, and any other value watches the password layout. An empty
 * field hides the end icon and shows the error text. Any text turns the error off and brings the
 * icon back.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.velveza.aimaster.R;
import com.velveza.aimaster.register.RegisterSignInActivity;

public final class SignInTextWatcher implements TextWatcher {
    /**
     * Fixed per watcher, so each field needs its own instance.
     */
    public final int kind;
    public final RegisterSignInActivity activity;

    public SignInTextWatcher(RegisterSignInActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Only onTextChanged acts; this callback and beforeTextChanged are empty.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.kind) {
            case 0: {
                if (text.length() == 0) {
                    activity.accountLayout.setEndIconVisible(false);
                    activity.accountLayout.setError(activity.getString(R.string.register_account_error_msg));
                } else {
                    // Turning the error off hides the message that was set while the field was
                    // empty.
                    activity.accountLayout.setErrorEnabled(false);
                    activity.accountLayout.setEndIconVisible(true);
                }
                return;
            }
            default: {
                if (text.length() == 0) {
                    activity.passwordLayout.setEndIconVisible(false);
                    // Both fields show the same account error message.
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
