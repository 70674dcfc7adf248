package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the App Central tab manager (layout item_selection): the tab's check box, title and drag handle. */
public class TabViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final TextView titleView;
    public final CheckBox checkBox;
    public final View touchView;

    public TabViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.titleView = view.findViewById(com.velveza.aimaster.R.id.title);
        this.checkBox = view.findViewById(com.velveza.aimaster.R.id.checkbox);
        this.touchView = view.findViewById(com.velveza.aimaster.R.id.icon);
    }
}
