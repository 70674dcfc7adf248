package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.component.PostponeSwipeRefreshLayout;

/**
 * The views of the automatic capture file list (layout activity_automatic_packet_information; used by
 * AutomaticPacketInformationActivity and PacketAdapter): root, file list, refresh layout, selection toolbar,
 * snackbar host and toolbar.
 */
public final class AutomaticPacketInformationBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final PostponeSwipeRefreshLayout refreshLayout;
    public final Toolbar selectionToolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;

    public AutomaticPacketInformationBinding(ConstraintLayout root, RecyclerView recyclerView, PostponeSwipeRefreshLayout refreshLayout,
            Toolbar selectionToolbar, CoordinatorLayout coordinatorLayout, Toolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.selectionToolbar = selectionToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }
}
