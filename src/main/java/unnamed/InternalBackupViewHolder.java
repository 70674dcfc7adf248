/*
 * A RecyclerView row holder that binds its item view once, when it is constructed, and keeps the
 * BackupListingBinding for whoever fills the row.
 */
package unnamed;

import android.view.View;

public final class InternalBackupViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final BackupListingBinding binding;

    public InternalBackupViewHolder(View itemView) {
        super(itemView);
        binding = BackupListingBinding.bind(itemView);
    }
}
