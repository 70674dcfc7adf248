/*
 * Holds an item view and the ChartBinding made from it once, when the holder is constructed.
 */
package unnamed;

import android.view.View;

public final class BindingViewHolder7 extends androidx.recyclerview.widget.o {
    public final ChartBinding binding;

    public BindingViewHolder7(View view) {
        super(view);
        binding = ChartBinding.bind(view);
    }
}
