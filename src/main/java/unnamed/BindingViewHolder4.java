package unnamed;

import android.view.View;

public final class BindingViewHolder4 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextPairBinding binding;

    /**
     * The binding is created once from the item view and reused on every rebind.
     */
    public BindingViewHolder4(View view) {
        super(view);
        this.binding = TextPairBinding.bind(view);
    }
}
