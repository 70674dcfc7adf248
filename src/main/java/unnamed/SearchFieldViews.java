/*
 * Holds the container layout and search input of a search field.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchFieldViews {
    public final ConstraintLayout container;
    public final TextInputEditText searchInput;

    public SearchFieldViews(ConstraintLayout constraintLayout, TextInputEditText textInputEditText) {
        this.container = constraintLayout;
        this.searchInput = textInputEditText;
    }

    public SearchFieldViews(ConstraintLayout constraintLayout, TextInputEditText textInputEditText, TextView textView) {
        // The TextView argument is dropped, so only the container and the input are kept.
        this(constraintLayout, textInputEditText);
    }
}
