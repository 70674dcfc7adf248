/*
 * Enables a dialog button only while the watched text has at least six characters, checking again
 * on every edit; UserEditActivity attaches it to the password field of its confirmation dialog.
 */
package com.velveza.aimaster.adm.access.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public class ButtonEnablingWatcher implements TextWatcher {
    private final UserEditActivity activity;
    private final Button button;

    public ButtonEnablingWatcher(UserEditActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Null text or five characters keeps the button disabled; typing a sixth enables it, and
        // deleting back to five disables it again.
        button.setEnabled(s != null && s.length() >= 6);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
