/*
 * Holds one row of the disk list and binds its icon, subtitle and title views when it is created.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class StorageDiskViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final DiskItemBinding binding;

    public StorageDiskViewHolder(View view) {
        super(view);

        // id tracks the view being looked up, so the exception names the first missing one. If
        // tvSubtitle is missing, the message names R.id.tvSubtitle.
        int id = R.id.ivVPN;
        ImageView ivVPN = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivVPN);
        if (ivVPN != null) {
            id = R.id.tvSubtitle;
            TextView tvSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvSubtitle);
            if (tvSubtitle != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null) {
                    // Reached only when all three views exist. Any missing view skips this and
                    // throws below.
                    this.binding = new DiskItemBinding(ivVPN, tvSubtitle, tvTitle);
                    return;
                }
            }
        }

        // A layout without these child views fails immediately, not later when the row is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
