package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.component.PostponeSwipeRefreshLayout;

/**
 * The views of activity_user_edit_group (used by UserEditGroupActivity, UserGroupMenuHandler and the
 * group list's result): root, the group list, its refresh layout and the toolbar.
 */
public final class UserEditGroupBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final PostponeSwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;

    public UserEditGroupBinding(ConstraintLayout rootView, RecyclerView recyclerView, PostponeSwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
