package unnamed;

import android.view.View;

public final class ItemViewHolder4 extends androidx.recyclerview.widget.o {
    public final AutoBlackBinding binding;

    public ItemViewHolder4(View itemView) {
        super(itemView);
        // Binds once at construction; every later bind reuses this binding.
        binding = AutoBlackBinding.bind(itemView);
    }
}
