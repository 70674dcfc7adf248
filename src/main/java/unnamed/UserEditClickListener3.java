/*
 * Dialog button handler for the user edit screen. Both variants hide the soft keyboard and dismiss
 * the dialog. Any type other than 0 then passes the dialog's text input to the activity's view
 * model through applyInput.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.adm.access.control.v2.user.edit.UserEditActivity;
import com.google.android.material.textfield.TextInputEditText;

public final class UserEditClickListener3 implements DialogInterface.OnClickListener {
    public final int type;
    public final UserEditActivity activity;
    public final CameraZoomHolder binding;

    public UserEditClickListener3(UserEditActivity userEditActivity, CameraZoomHolder cameraZoomHolder, int i2) {
        this.type = i2;
        this.activity = userEditActivity;
        this.binding = cameraZoomHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0: {
                int mode = UserEditActivity.DEFAULT_MODE;
                // binding.source must be a ConstraintLayout, and for non-zero types binding.input
                // must be a TextInputEditText, or the casts throw ClassCastException.
                AppUtils.hideSoftKeyboard(this.activity, (ConstraintLayout) this.binding.source);
                dialog.dismiss();
                return;
            }
            default: {
                int mode = UserEditActivity.DEFAULT_MODE;
                AppUtils.hideSoftKeyboard(this.activity, (ConstraintLayout) this.binding.source);
                dialog.dismiss();
                AppCompatEditText input = (TextInputEditText) this.binding.input;
                // The text is read after dismiss. A null Editable skips applyInput entirely, while
                // an empty field still sends the empty string.
                if (input.getText() != null) {
                    String text = String.valueOf(input.getText());
                    this.activity.getViewModel().applyInput(text);
                }
                return;
            }
        }
    }
}
