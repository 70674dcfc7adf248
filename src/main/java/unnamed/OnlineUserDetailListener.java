package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Ties the second online-user list to its fragment: the pull-to-refresh
 * reloads the list, and StorageAndBackupAdapter's rows of view type 5 act on {@link #fragment}.
 */
public final class OnlineUserDetailListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OnlineUserInformationFragment fragment;

    public OnlineUserDetailListener(OnlineUserInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refresh(false);
    }
}
