/*
 * inflate builds the whole binding in one step: it inflates the layout with no parent and looks up
 * each kept view by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;

/**
 * View binding of activity_server_manager (ui.kt.ServerManagerActivity),
 * its toolbar, the saved-server list, the sync switch (actionButton) and the sync row (refreshLayout).
 */
public final class ServerManagerBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final SwitchCompat actionButton;
    public final ConstraintLayout refreshLayout;

    public ServerManagerBinding(LinearLayout root, Toolbar toolbar, RecyclerView recyclerView, SwitchCompat actionButton, ConstraintLayout refreshLayout) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.refreshLayout = refreshLayout;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ServerManagerBinding inflate(LayoutInflater inflater) {
        // With no parent and attach set to false, the root comes back detached, and the caller has
        // to make it the content view itself.
        View root = inflater.inflate(R.layout.activity_server_manager, null, false);
        // The lookups are not checked, so a missing id leaves its field null. The cast throws
        // ClassCastException if the layout's root is not a LinearLayout.
        return new ServerManagerBinding((LinearLayout) root, root.findViewById(R.id.custom_toolbar), root.findViewById(R.id.recyclerView_serverList),
                root.findViewById(R.id.serverList_sync_switch), root.findViewById(R.id.serverList_sync_layout));
    }
}
