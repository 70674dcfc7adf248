/*
 * Looks up a list item's child views by id and wraps them in an ItemBinding, failing at once when
 * any required view is absent.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public ItemViewHolder(View paramView) {
        super(paramView);
        // i always holds the id being checked, so when a lookup returns null the message names
        // that first missing view; delete and update are only checked, not stored.
        int i = R.id.content;
        TextView textView = (TextView) ViewFinder.findViewById(paramView, R.id.content);
        if (textView != null) {
            i = R.id.delete;
            if ((ImageView)ViewFinder.findViewById(paramView, R.id.delete) != null) {
                i = R.id.title;
                TextView textView1 = (TextView) ViewFinder.findViewById(paramView, R.id.title);
                if (textView1 != null) {
                    i = R.id.update;
                    if ((ImageView)ViewFinder.findViewById(paramView, R.id.update) != null) {
                        i = R.id.uri_layout;
                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewById(paramView, R.id.uri_layout);
                        if (linearLayout != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout)paramView;

                            this.binding = new ItemBinding(textView, textView1, linearLayout);
                            return;
                        }
                    }
                }
            }
        }
        // For example, a layout lacking the title view fails with "Missing required view with ID:
        // " followed by that view's resource name.
        String message = "Missing required view with ID: ".concat(paramView.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }
}
