package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A section row of the install information list (layout item_app_install_0119): icon, section title, the line above it; the row is the click area. */
public class InstallSectionViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final View clickArea;
    public final TextView titleText;
    public final ImageView icon;
    public final View contentView;

    public InstallSectionViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.clickArea = view;
        this.titleText = view.findViewById(com.velveza.aimaster.R.id.title);
        this.icon = view.findViewById(com.velveza.aimaster.R.id.icon);
        this.contentView = view.findViewById(com.velveza.aimaster.R.id.content);
    }
}
