package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

/**
 * The views of a packet-log event's detail (layout activity_packet_log_detail), used by
 * PacketLogDetailActivity, which looks each one up and builds it.
 */
public final class PacketLogDetailBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TextView countView;
    public final TextView titleView;
    public final Toolbar toolbar;

    public PacketLogDetailBinding(ConstraintLayout root, RecyclerView recyclerView, TextView countView, TextView titleView, Toolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.countView = countView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }
}
