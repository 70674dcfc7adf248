/*
 * A RecyclerView view holder that builds a TextPairBinding from its item view once, in the
 * constructor, and keeps it in a final field.
 */
package unnamed;

import android.view.View;

public final class TemperatureMessageHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextPairBinding binding;

    public TemperatureMessageHolder(View view) {
        super(view);
        this.binding = TextPairBinding.bind(view);
    }
}
