/*
 * Holds one log row of a RecyclerView: the constructor finds the row's child views by id and wraps
 * them in a LogRowBinding, or throws when any required view is absent.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LogRowViewHolder extends RecyclerView.ViewHolder {
    public final LogRowBinding binding;

    public LogRowViewHolder(View view) {
        super(view);
        // id always holds the view id being looked up, so the failure message names the first
        // missing view; e.g. a row lacking the title reports the title id's resource name.
        int id = 2131297095;
        ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297095);
        if (icon != null) {
            id = 2131297409;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297409);
            if (title != null) {
                id = 2131297743;
                // This image must exist but is not kept in the binding.
                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297743) != null) {
                    id = 2131297746;
                    LinearLayout container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297746);
                    if (container != null) {
                        View root = view;
                        binding = new LogRowBinding(icon, title, container);
                        return;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
