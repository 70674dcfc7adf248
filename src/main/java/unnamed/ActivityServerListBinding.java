/*
 * Inflates the server list layout and holds its root, toolbar and RecyclerView as public final
 * fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.R;

/**
 * View binding of ui.kt.ServerListActivity's server list layout
 * (activity_login_list, the layout the older ServerListActivity shows), its toolbar and list.
 */
public final class ActivityServerListBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    public ActivityServerListBinding(LinearLayout root, Toolbar toolbar, RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and detached, then casts the top view to LinearLayout. The two
     * findViewById results go straight to the constructor, so an absent id yields a null field
     * rather than an error. The caller attaches getRoot().
     */
    public static ActivityServerListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_login_list, null, false);
        return new ActivityServerListBinding((LinearLayout) root, root.findViewById(R.id.custom_toolbar), root.findViewById(R.id.recyclerView_serverList));
    }
}
