/*
 * RecyclerView view holder that binds its item view to a TextPairBinding once, when the holder is
 * built.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder6 extends RecyclerView.ViewHolder {
    public final TextPairBinding binding;

    public BindingViewHolder6(View view) {
        super(view);
        binding = TextPairBinding.bind(view);
    }
}
