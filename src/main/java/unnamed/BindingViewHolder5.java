/*
 * Holds a RecyclerView row whose view is bound once, at construction, through
 * MultiRoleHandler.bind, and keeps the result in binding.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder5 extends RecyclerView.ViewHolder {

  public final MultiRoleHandler binding;

  public BindingViewHolder5(View view) {
    super(view);
    this.binding = MultiRoleHandler.bind(view);
  }
}
