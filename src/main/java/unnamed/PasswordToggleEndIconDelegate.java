/*
 * An end-icon delegate whose icon shows or hides a text field's password. Visibility is judged by
 * whether the attached EditText uses a PasswordTransformationMethod, and hiding sets one. The
 * click listener is a ClickHandler5 holding this delegate, and the field arrives later through
 * setEditText.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public final class PasswordToggleEndIconDelegate extends EndIconDelegate {
    public final ClickHandler5 onIconClickListener = new ClickHandler5(0, this);
    public EditText editText;
    /**
     * A nonzero drawable passed to the constructor replaces this default, while zero keeps it.
     */
    public int iconRes = DrawableIds.design_password_eye;

    public PasswordToggleEndIconDelegate(EndIconHost textInputLayout, int endIconToggleDrawable) {
        super(textInputLayout);
        if (endIconToggleDrawable != 0) {
            this.iconRes = endIconToggleDrawable;
        }
    }

    @Override
    public void initialize() {
        updatePasswordVisibility();
    }

    @Override
    public int getIconContentDescriptionResId() {
        return PasswordDescriptionRes.password_toggle_content_description;
    }

    @Override
    public int getIconDrawableResId() {
        return iconRes;
    }

    @Override
    public View.OnClickListener getOnIconClickListener() {
        return onIconClickListener;
    }

    @Override
    public boolean shouldShowIcon() {
        return true;
    }

    @Override
    public boolean isPasswordVisible() {
        // With no EditText attached this returns true, so the password counts as visible.
        return !(editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public void setEditText(EditText editText) {
        this.editText = editText;
        updatePasswordVisibility();
    }

    @Override
    public void hidePasswordIfPasswordInput() {
        EditText localEditText = this.editText;
        // The input type must equal one of the four listed values exactly. A type carrying any
        // further bits, such as 129, matches none of them, so the text is left as it is.
        if (localEditText != null && (
                localEditText.getInputType() == 16
                        || localEditText.getInputType() == 128
                        || localEditText.getInputType() == 144
                        || localEditText.getInputType() == 224
        )) {
            localEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void hidePassword() {
        // Does nothing until setEditText has supplied a field.
        if (editText != null) {
            EditText localEditText = editText;
            localEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
