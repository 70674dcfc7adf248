package unnamed;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.component.PostponeSwipeRefreshLayout;

/**
 * The views of the firewall profile picker (layout activity_firewall_profile_picker), used by
 * FirewallProfilePickerActivity, which looks each one up: the root, the create-profile row, the profile
 * list, its refresh layout and the toolbar.
 */
public final class FirewallPickerBinding {
    public final LinearLayout root;
    public final ConstraintLayout profileRow;
    public final RecyclerView recyclerView;
    public final PostponeSwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;

    public FirewallPickerBinding(LinearLayout root, ConstraintLayout profileRow, RecyclerView recyclerView,
            PostponeSwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        this.root = root;
        this.profileRow = profileRow;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
