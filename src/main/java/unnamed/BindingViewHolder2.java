package unnamed;

import android.view.View;

/**
 * Binds the views once, when the holder is created.
 */
public final class BindingViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

  public final OnlineUserRowBinding binding;

  public BindingViewHolder2(View view) {
    super(view);
    this.binding = OnlineUserRowBinding.bind(view);
  }
}
