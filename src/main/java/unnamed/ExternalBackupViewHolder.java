package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A backup task row of StorageAndBackupAdapter; the binding is made once
 * per holder and reused whenever the row is rebound.
 */
public final class ExternalBackupViewHolder extends RecyclerView.ViewHolder {
    public final BackupListingBinding binding;

    public ExternalBackupViewHolder(View view) {
        super(view);
        this.binding = BackupListingBinding.bind(view);
    }
}
