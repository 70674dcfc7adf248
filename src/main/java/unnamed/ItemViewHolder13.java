/*
 * RecyclerView holder whose context, layout, checkbox and two text fields are all left null by the
 * constructor, so code that binds it must assign them before use.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemViewHolder13 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public Context context;
   public ConstraintLayout rootLayout;
   public AppCompatCheckBox checkBox;
   public TextView titleView;
   public TextView subtitleView;

   public ItemViewHolder13(View itemView) {
      super(itemView);
   }
}
