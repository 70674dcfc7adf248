package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder5 extends RecyclerView.ViewHolder {


  public final IndicatorRowBinding binding;

  /**
   * The binding's root becomes itemView, and the binding is kept for its child views.
   */
  public ItemViewHolder5(IndicatorRowBinding indicatorRowBinding) {
    super(indicatorRowBinding.rootView);
    this.binding = indicatorRowBinding;
  }
}
