/*
 * RecyclerView holder that binds its row view once, in the constructor, keeping the binding.
 */
package unnamed;

import android.view.View;

public final class SmbTaskViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final BackupListingBinding binding;

   public SmbTaskViewHolder(View view) {
      super(view);
      this.binding = BackupListingBinding.bind(view);
   }
}
