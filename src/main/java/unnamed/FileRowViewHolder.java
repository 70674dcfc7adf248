/*
 * Holds one folder row of a recycler list, finding its icon and its text view once when the holder
 * is built and keeping both in a FileRowBinding. A row missing either view fails at construction
 * instead of later in binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.velveza.aimaster.R;

public final class FileRowViewHolder extends RecyclerView.ViewHolder {
    public final FileRowBinding binding;

    public FileRowViewHolder(View view) {
        super(view);
        // i holds the ID being looked up, so the exception below names the first view that was not
        // found; it moves to the description ID only after the icon is found.
        int i = R.id.iv_new;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_new);
        if (icon != null) {
            i = R.id.tv_description;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_description);
            if (textView != null) {
                // (the row's root, item_multi_type_0125, is a LinearLayout: no ConstraintLayout cast)
                this.binding = new FileRowBinding(icon, textView);
                return;
            }
        }
        // Reached when either lookup returns null; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
