/*
 * Inflates the password change layout and finds its views once, keeping them in public final
 * fields. inflate is the only way to build one, because the constructor is private.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velveza.aimaster.R;

/**
 * View binding of ui.password.PasswordChangeActivity's layout
 * activity_password_change: the account, the new password and its confirmation, and the two actions.
 */
public final class ActivityPasswordChangeBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final TextView warningText;
    public final TextView accountText;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout confirmPasswordLayout;
    public final TextInputEditText confirmPasswordInput;
    public final TextView minLengthText;
    public final Button confirmButton;
    public final Button keepButton;

    /**
     * Casts root to LinearLayout, so a layout whose top view is anything else throws
     * ClassCastException here. Each findViewById result is stored as it is, so an id absent from
     * the layout leaves its field null instead of failing.
     */
    private ActivityPasswordChangeBinding(View root) {
        this.root = (LinearLayout) root;
        this.toolbar = root.findViewById(R.id.custom_toolbar);
        this.warningText = root.findViewById(R.id.warning_text);
        this.accountText = root.findViewById(R.id.account_text);
        this.passwordLayout = root.findViewById(R.id.password_input_layout);
        this.passwordInput = root.findViewById(R.id.password_input);
        this.confirmPasswordLayout = root.findViewById(R.id.confirm_password_layout);
        this.confirmPasswordInput = root.findViewById(R.id.confirm_password_edit);
        this.minLengthText = root.findViewById(R.id.min_length_text);
        this.confirmButton = root.findViewById(R.id.password_change_confirm);
        this.keepButton = root.findViewById(R.id.password_change_keep);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the view starts detached and its
     * top-level layout parameters are not resolved against a parent. The caller must attach
     * getRoot(), for example through setContentView.
     */
    public static ActivityPasswordChangeBinding inflate(LayoutInflater inflater) {
        return new ActivityPasswordChangeBinding(inflater.inflate(R.layout.activity_password_change, null, false));
    }
}
