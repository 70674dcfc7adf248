/*
 * Accessibility delegate for a TextInputLayout. It fills the edit field's node with text, hint,
 * maximum length, error and label links read from the layout. It then passes the node, and each
 * populated event, to helpers reached through layout.f.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout inputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The default delegate fills the node first, and the steps below overwrite fields it set.
        AccessibilityNodeInfo nodeInfo = info.nodeInfo;
        defaultDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        TextInputLayout layout = this.inputLayout;
        EditText editText = layout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hintText = layout.getHint();
        CharSequence errorText = layout.getError();
        CharSequence placeholderText = layout.getPlaceholderText();
        int counterMaxLength = layout.getCounterMaxLength();
        CharSequence counterOverflowDescription = layout.getCounterOverflowDescription();
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hintText);
        boolean hintEnabled = layout.s1;
        boolean errorEmpty = TextUtils.isEmpty(errorText);
        boolean showError = !errorEmpty || !TextUtils.isEmpty(counterOverflowDescription);
        String hint = !hintEmpty ? hintText.toString() : "";
        LeadingViews leadingViews = layout.d;
        View view = leadingViews.labelView;
        // A visibility of 0 is View.VISIBLE. A visible label view both labels the field and is
        // read before it; otherwise, only the traversal order follows fallbackView.
        if (view.getVisibility() == 0) {
            nodeInfo.setLabelFor(view);
            nodeInfo.setTraversalAfter(view);
        } else {
            nodeInfo.setTraversalAfter(leadingViews.fallbackView);
        }
        // The spoken text falls back from the typed text to the hint, and then to the placeholder.
        // With no text, hint "Name", placeholder "Jane" and hintEnabled false, the node reads
        // "Name, Jane".
        if (!textEmpty) {
            info.setText(text);
        } else if (!TextUtils.isEmpty(hint)) {
            info.setText(hint);
            if (!hintEnabled && placeholderText != null) {
                info.setText(hint + ", " + ((Object) placeholderText));
            }
        } else if (placeholderText != null) {
            info.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hint)) {
            nodeInfo.setHintText(hint);
            // The hint is flagged as showing only while the field is empty.
            nodeInfo.setShowingHintText(textEmpty);
        }
        // A maximum length is reported only when the text is exactly at the counter limit. With a
        // limit of 10, ten characters report 10, while nine report -1.
        if (text == null || text.length() != counterMaxLength) {
            counterMaxLength = -1;
        }
        nodeInfo.setMaxTextLength(counterMaxLength);
        if (showError) {
            // A non-empty error message takes priority over the counter overflow description.
            if (!errorEmpty) {
                counterOverflowDescription = errorText;
            }
            nodeInfo.setError(counterOverflowDescription);
        }
        AppCompatTextView counterView = layout.k0.y;
        if (counterView != null) {
            // setLabelFor holds a single view, so an existing counter view replaces the label view
            // set above.
            nodeInfo.setLabelFor(counterView);
        }
        layout.f.b().m(info);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);
        this.inputLayout.f.b().n(event);
    }
}
