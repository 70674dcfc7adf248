/*
 * Holds a view and the ChartBinding created from it once, in the constructor.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder10 extends androidx.recyclerview.widget.o {
    public final ChartBinding binding;

    public ItemViewHolder10(View view) {
        super(view);
        this.binding = ChartBinding.from(view);
    }
}
