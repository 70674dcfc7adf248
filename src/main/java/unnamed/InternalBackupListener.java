package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.adm.backuprestore.internal.InternalBackupFragment;

/**
 * Ties the internal backup list to its fragment: the pull-to-refresh
 * reloads the list, and StorageAndBackupAdapter's internal task rows (view type 3) act on
 * {@link #fragment}.
 */
public final class InternalBackupListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InternalBackupFragment fragment;

    public InternalBackupListener(InternalBackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadData(false);
    }
}
