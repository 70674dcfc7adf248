package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.component.PostponeSwipeRefreshLayout;

/**
 * The page of a backup task list (layout fragment_backup_task_list; used by the internal,
 * external, FTP, remote and SMB backup fragments): the pull-to-refresh root and the task list.
 */
public final class BackupTaskListBinding {
    public final PostponeSwipeRefreshLayout root;
    public final PostponeSwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    private BackupTaskListBinding(PostponeSwipeRefreshLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.swipeRefresh = root;
        this.recyclerView = recyclerView;
    }

    public static BackupTaskListBinding inflate(LayoutInflater inflater, ViewGroup container) {
        PostponeSwipeRefreshLayout root = (PostponeSwipeRefreshLayout) inflater.inflate(R.layout.fragment_backup_task_list, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recycler_view)));
        }
        return new BackupTaskListBinding(root, recyclerView);
    }
}
