package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one overview log row (layout item_multi_type_0128; used by MultiTypeAdapter3
 * mode 2): the level icon, the event text and the clickable row container.
 */
public final class LogRowBinding {
    public final ImageView ivLevel;
    public final TextView tvEvent;
    public final LinearLayout llItem;

    public LogRowBinding(ImageView ivLevel, TextView tvEvent, LinearLayout llItem) {
        this.ivLevel = ivLevel;
        this.tvEvent = tvEvent;
        this.llItem = llItem;
    }
}
