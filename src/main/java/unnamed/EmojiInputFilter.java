/*
 * Runs typed text through the instance from rb1.a() according to its state from b(): state 1
 * converts the inserted range with f(), states 0 and 3 register an EmojiSpanWatcher through g(),
 * and other states or edit mode pass text through.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiInputFilter implements InputFilter {
    public EmojiSpanWatcher spanWatcher;
    public final TextView textView;

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        TextView textView = this.textView;
        if (textView.isInEditMode()) {
            return charSequence;
        }
        int loadState = rb1.a().b();
        if (loadState != 0) {
            if (loadState == 1) {
                // Re-setting the view's own text into an empty buffer is returned untouched.
                if (i4 == 0 && i3 == 0 && spanned.length() == 0 && charSequence == textView.getText()) {
                    return charSequence;
                }
                if (charSequence != null) {
                    // Only the inserted range goes to f(): source "abcd" with i=1 and i2=3 passes
                    // "bc".
                    if (i != 0 || i2 != charSequence.length()) {
                        charSequence = charSequence.subSequence(i, i2);
                    }
                    return rb1.a().f(0, charSequence.length(), 0, charSequence);
                }
                return charSequence;
            }
            if (loadState != 3) {
                return charSequence;
            }
        }
        rb1 emojiCompat = rb1.a();
        // Created once and reused on later calls.
        if (this.spanWatcher == null) {
            this.spanWatcher = new EmojiSpanWatcher(textView, this);
        }
        emojiCompat.g(this.spanWatcher);
        return charSequence;
    }

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }
}
