package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the file-access log tab (LogListFragment): reloads the log from
 * its first row.
 */
public final class FragmentCallbacks implements SwipeRefreshLayout.OnRefreshListener {
    public final LogListFragment fragment;

    public FragmentCallbacks(LogListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.viewModel == null) return;
        fragment.adapter.setLoadState(2);
        fragment.viewModel.loadAuditLogs(0);
    }
}
