/*
 * Builds the row's ProcessItemBinding once per holder, so its views are found when the holder is
 * created, not on each bind.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** A process row of MultiTypeAdapter3 mode 3. */
public final class ProcessViewHolder extends RecyclerView.ViewHolder {
    public final ProcessItemBinding binding;

    public ProcessViewHolder(View view) {
        super(view);
        binding = new ProcessItemBinding(view);
    }
}
