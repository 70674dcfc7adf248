package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.velveza.aimaster.R;
import com.velveza.aimaster.register.RegisterCreateInformationActivity;

/**
 * A required field of the contact step (RegisterCreateInformationActivity).
 * Empty text shows the required-field error on the layout it was given and hides its end icon; any
 * text clears the error.
 */
public final class RegisterCreateInformationTextWatcher implements TextWatcher {
    public final RegisterCreateInformationActivity activity;
    public final TextInputLayout layout;

    public RegisterCreateInformationTextWatcher(RegisterCreateInformationActivity activity, TextInputLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            layout.setEndIconVisible(false);
            layout.setError(activity.getString(R.string.register_edit_profile_field_required));
        } else {
            layout.setErrorEnabled(false);
            layout.setEndIconVisible(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
