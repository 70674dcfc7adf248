package unnamed;

import android.view.View;

/**
 * The views of layout group_item (a list under pull-to-refresh), used by
 * web/center/implementation/PackageFragment: the root, the RecyclerView and the
 * PostponeSwipeRefreshLayout, plus the two values the caller passes along (kind, a flag), kept as given.
 */
public final class GroupItemBinding {
    public final View root;
    public final View recyclerView;
    public final View swipeRefreshLayout;
    public final int kind;
    public final boolean flag;

    public GroupItemBinding(View root, View recyclerView, View swipeRefreshLayout, int kind, boolean flag) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.kind = kind;
        this.flag = flag;
    }
}
