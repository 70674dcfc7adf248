package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.velveza.aimaster.security.SecurityCheckActivity;
import com.velveza.aimaster.security.bean.SecuritySettings;

/**
 * Watches the port fields of the security check (SecurityCheckCallback): mode 0
 * edits the HTTP port, mode 1 the HTTPS port. The typed number goes into the edited settings (an
 * empty field reads 0), the screen's state is recomputed, and a number above 65535 is put back to
 * 65535.
 */
public final class SecurityPortWatcher implements TextWatcher {
    public final SecurityCheckActivity activity;
    public final int mode;

    public SecurityPortWatcher(SecurityCheckActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s != null ? s.toString() : "";
        int port;
        try {
            port = text.isEmpty() ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            port = 65536;
        }
        SecuritySettings settings = activity.mViewModel.editedSettings;
        if (settings != null) {
            if (mode == 0) {
                settings.setHttpPort(port);
            } else {
                settings.setHttpsPort(port);
            }
        }
        activity.refreshState();
        if (port > 65535) {
            EditText edit = mode == 0 ? activity.mBinding.httpPortEdit : activity.mBinding.httpsPortEdit;
            edit.setText("65535");
            edit.setSelection(5);
        }
    }
}
