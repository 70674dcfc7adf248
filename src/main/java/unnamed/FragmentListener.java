package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the system log tab (StorageListFragment): reloads the log from
 * its first row.
 */
public final class FragmentListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StorageListFragment fragment;

    public FragmentListener(StorageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.viewModel == null) return;
        fragment.adapter.setLoadState(2);
        fragment.viewModel.loadConnectionLogs(0);
    }
}
