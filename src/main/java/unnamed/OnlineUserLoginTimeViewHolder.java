/*
 * Row holder that binds its OnlineUserRowBinding once in the constructor, so later binds reuse the
 * same view references.
 */
package unnamed;

import android.view.View;

public final class OnlineUserLoginTimeViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

  public final OnlineUserRowBinding binding;

  public OnlineUserLoginTimeViewHolder(View view) {
    super(view);
    this.binding = OnlineUserRowBinding.bind(view);
  }
}
