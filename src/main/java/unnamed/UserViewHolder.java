/*
 * RecyclerView holder that only passes the item view to its base class; its context, layout,
 * checkbox and three text-view fields start null and are public for other code to set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class UserViewHolder
extends RecyclerView.ViewHolder {
    public Context context;
    public ConstraintLayout layout;
    public AppCompatCheckBox checkBox;
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;

    public UserViewHolder(View view) {
        super(view);
    }
}
