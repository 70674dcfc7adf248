/*
 * Immutable holder that groups a LinearLayout, a RecyclerView and a TextView so they can be passed
 * together; each is assigned once in the constructor.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PanelViews {
    public final LinearLayout layout;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public PanelViews(LinearLayout layout, RecyclerView recyclerView, TextView titleView) {
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
