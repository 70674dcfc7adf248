package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A disk temperature row of the temperature list (TemperatureAdapter): the disk's
 * name and temperature in the two texts of R.layout.item_information_pair.
 */
public final class DiskMessageHolder extends RecyclerView.ViewHolder {
    public final TextPairBinding binding;

    public DiskMessageHolder(View view) {
        super(view);
        this.binding = TextPairBinding.bind(view);
    }
}
