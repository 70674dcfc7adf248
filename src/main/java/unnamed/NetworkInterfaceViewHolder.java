/*
 * View holder for a RecyclerView row whose text, icon and context fields start null; the
 * constructor only passes the item view up, so binding code must assign them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class NetworkInterfaceViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleView, subtitleView, detailView;
    public ImageView iconView;
    public Context context;

    public NetworkInterfaceViewHolder(View itemView) {
        super (itemView);
    }
}
