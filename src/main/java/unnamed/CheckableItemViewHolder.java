/*
 * Builds a typed binding for one list row by looking up five child views of the row layout, plus a
 * LinearLayout that is checked but not stored. The lookups run in a fixed order and stop at the
 * first missing view, so a broken layout fails as soon as the holder is built rather than later
 * when the row is bound.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CheckableItemViewHolder extends androidx.recyclerview.widget.o {
    public final ItemBinding binding;
    public CheckableItemViewHolder(View view) {
        super(view);

        // id is advanced just before each lookup, so after the first null result it still holds
        // the ID that failed, and the exception below names exactly that view.
        int id = 2131297392;
        ImageView icon = (ImageView) ViewLookup.findChildViewById(view, 2131297392);
        if (icon != null) {
            id = 2131297409;
            TextView title = (TextView) ViewLookup.findChildViewById(view, 2131297409);
            if (title != null) {
                id = 2131297411;
                LinearLayout infoLayout = (LinearLayout) ViewLookup.findChildViewById(view, 2131297411);
                if (infoLayout != null) {
                    id = 2131297456;
                    TextView description = (TextView) ViewLookup.findChildViewById(view, 2131297456);
                    if (description != null) {
                        id = 2131297840;
                        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewLookup.findChildViewById(view, 2131297840);
                        if (checkBox != null) {
                            id = 2131297843;
                            ConstraintLayout container = (ConstraintLayout) ViewLookup.findChildViewById(view, 2131297843);
                            if (container != null) {
                                // The root view must itself be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                ConstraintLayout checkboxLayout = (ConstraintLayout) view;
                                ItemBinding binding = new ItemBinding();
                                binding.icon = icon;
                                binding.title = title;
                                binding.description = description;
                                binding.checkBox = checkBox;
                                binding.container = container;
                                this.binding = binding;
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its resource name, so the message reads as a
        // layout name instead of a raw integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
