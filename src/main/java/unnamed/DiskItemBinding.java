package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a list row with an icon and two texts (used by MultiTypeAdapter3's
 * ADM app cell and StorageDiskViewHolder): the icon, the secondary text (the app cell's badge) and the
 * main text (the app's name).
 */
public final class DiskItemBinding {
    public final ImageView ivStatus;
    public final TextView tvBadge;
    public final TextView tvName;

    public DiskItemBinding(View ivStatus, View tvBadge, View tvName) {
        this.ivStatus = (ImageView) ivStatus;
        this.tvBadge = (TextView) tvBadge;
        this.tvName = (TextView) tvName;
    }
}
