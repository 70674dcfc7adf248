/*
 * Wraps an AppCompatTextView, handing it to the DatabaseOpener base, and routes applyTextSize
 * through AppCompatTextView.f with the same unit and size.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public final class AppCompatTextViewHolder extends DatabaseOpener {

    public final AppCompatTextView textView;

    public AppCompatTextViewHolder(AppCompatTextView view) {
        super(view);
        this.textView = view;
    }

    @Override
    public final void applyTextSize(int unit, float size) {
        AppCompatTextView.f(this.textView, unit, size);
    }
}
