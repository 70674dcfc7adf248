package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A volume row of StorageAndBackupAdapter (layout recycler_view_item_volume);
 * the binding is made once per holder.
 */
public final class VolumeViewHolder extends RecyclerView.ViewHolder {
    public final VolumeRowBinding binding;

    public VolumeViewHolder(View view) {
        super(view);
        this.binding = VolumeRowBinding.bind(view);
    }
}
