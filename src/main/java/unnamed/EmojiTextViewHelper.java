/*
 * Connects a TextView to an EmojiHelperHolder built around it. Filter processing and emoji
 * enablement both go to the holder's impl, cast to EmojiHelperDelegate. loadFromAttributes reads
 * the enable flag from the view's styled attributes and then applies it through
 * updateEmojiEnabled.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextViewHelper {
	public final TextView textView;
	public final EmojiHelperHolder delegate;

	public EmojiTextViewHelper(TextView textView) {
		this.textView = textView;
		this.delegate =  new EmojiHelperHolder(textView);
	}

	public final InputFilter[] getFilters(InputFilter[] filters) {
		return ((EmojiHelperDelegate) this.delegate.impl).processFilters(filters);
	}

	public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
		Context context = this.textView.getContext();
		TypedArray a = context.obtainStyledAttributes(attrs, styleable.AppCompatTextView, defStyleAttr, 0);

		boolean emojiEnabled;
		// Without the emojiCompatEnabled attribute the flag stays true. recycle runs in finally,
		// so the TypedArray is released even if reading throws.
		try {
			if (a.hasValue(styleable.AppCompatTextView_emojiCompatEnabled)) {
				emojiEnabled = a.getBoolean(styleable.AppCompatTextView_emojiCompatEnabled, true);
			} else {
				emojiEnabled = true;
			}
		} finally {
			a.recycle();
		}

		this.updateEmojiEnabled(emojiEnabled);
	}

	public final void setEmojiCompatEnabled(boolean isEnabled) {
		((EmojiHelperDelegate) this.delegate.impl).setEmojiEnabled(isEnabled);
	}

	public final void updateEmojiEnabled(boolean isEnabled) {
		((EmojiHelperDelegate) this.delegate.impl).updateEmojiEnabled(isEnabled);
	}
}
