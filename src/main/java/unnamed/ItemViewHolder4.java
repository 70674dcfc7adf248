package unnamed;

import android.view.View;

public final class ItemViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final BackupListingBinding binding;

    public ItemViewHolder4(View itemView) {
        super(itemView);
        // Binds once at construction; every later bind reuses this binding.
        binding = BackupListingBinding.bind(itemView);
    }
}
