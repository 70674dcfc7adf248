package unnamed;

import android.view.View;

public final class BindingViewHolder extends androidx.recyclerview.widget.o {
    public final AutoBlackBinding binding;

    public BindingViewHolder(View view) {
        super(view);
        // The binding is created once per holder, not on every bind.
        this.binding = AutoBlackBinding.bind(view);
    }
}
