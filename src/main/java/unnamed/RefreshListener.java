package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.adm.backuprestore.remote.RemoteBackupFragment;

/**
 * Ties the remote backup list to its fragment: the pull-to-refresh
 * reloads the list, and StorageAndBackupAdapter's remote task rows (view type 6) act on
 * {@link #fragment}.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RemoteBackupFragment fragment;

    public RefreshListener(RemoteBackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refresh(false);
    }
}
