/*
 * RecyclerView holder that keeps an IndicatorRowBinding and uses its rootView as the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class LockLatencyViewHolder extends RecyclerView.ViewHolder {


  public final IndicatorRowBinding binding;

  public LockLatencyViewHolder(IndicatorRowBinding indicatorRowBinding) {
    super(indicatorRowBinding.rootView);
    this.binding = indicatorRowBinding;
  }
}
