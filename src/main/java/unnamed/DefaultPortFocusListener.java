/*
 * Fills an emptied web server field with a default value when the field loses focus. Kind 0 puts
 * 32 in the limit field, kind 1 puts 80 in the HTTP port field, and any other kind puts 443 in the
 * HTTPS port field. A field holding any text at all is left as it is, even if the text is not a
 * number, and gaining focus does nothing.
 */
package unnamed;

import android.view.View;

import com.velveza.aimaster.adm.web.center.web.server.v2.WebServerFragment;

public final class DefaultPortFocusListener implements View.OnFocusChangeListener {
    /**
     * Chooses both the field and its default, so one instance serves one field.
     */
    public final int kind;
    public final WebServerFragment fragment;

    public DefaultPortFocusListener(WebServerFragment webServerFragment, int i) {
        this.kind = i;
        this.fragment = webServerFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // The binding is read again before the write; if the fragment has no binding at either
        // read, the listener throws instead of writing.
        switch (this.kind) {
            case 0:
                if (!z) {
                    WebServerBinding binding = this.fragment.binding;
                    if (binding == null) {
                        CheckUtils.throwUninitialized("binding");
                        throw null;
                    }
                    CharSequence text = binding.limitInput.getText();
                    // Null text and zero-length text both count as empty, but a field holding only
                    // spaces does not.
                    if (text == null || text.length() == 0) {
                        binding = this.fragment.binding;
                        if (binding == null) {
                            CheckUtils.throwUninitialized("binding");
                            throw null;
                        }
                        binding.limitInput.setText("32");
                        return;
                    }
                    break;
                }
                break;
            case 1:
                if (!z) {
                    WebServerBinding binding = this.fragment.binding;
                    if (binding == null) {
                        CheckUtils.throwUninitialized("binding");
                        throw null;
                    }
                    CharSequence text = binding.httpPortInput.getText();
                    // Example: with kind 1, clearing the HTTP port and tapping elsewhere gives 80,
                    // while a field left at 8080 keeps 8080.
                    if (text == null || text.length() == 0) {
                        binding = this.fragment.binding;
                        if (binding == null) {
                            CheckUtils.throwUninitialized("binding");
                            throw null;
                        }
                        binding.httpPortInput.setText("80");
                        return;
                    }
                    break;
                }
                break;
            default:
                if (!z) {
                    WebServerBinding binding = this.fragment.binding;
                    if (binding == null) {
                        CheckUtils.throwUninitialized("binding");
                        throw null;
                    }
                    CharSequence text = binding.httpsPortInput.getText();
                    if (text == null || text.length() == 0) {
                        binding = this.fragment.binding;
                        if (binding == null) {
                            CheckUtils.throwUninitialized("binding");
                            throw null;
                        }
                        binding.httpsPortInput.setText("443");
                        return;
                    }
                    break;
                }
                break;
        }
    }
}
