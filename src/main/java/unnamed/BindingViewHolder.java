/*
 * ViewHolder that binds its item view to a BackupListingBinding once, at construction.
 */
package unnamed;

import android.view.View;

public final class BindingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final BackupListingBinding binding;

    public BindingViewHolder(View view) {
        super(view);
        this.binding = BackupListingBinding.bind(view);
    }
}
