package unnamed;

/**
 * One poll of the overview screen (StorageOverviewFragment and OverviewCallback
 * post it again after each result): code 0 reloads CPU, memory and processes, 1 the online users,
 * any other code the desktop system log. Nothing is loaded once the fragment is detached.
 */
public final class RefreshTask implements Runnable {
    public final StorageOverviewFragment fragment;
    public final int code;

    public RefreshTask(StorageOverviewFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() == null) return;
        switch (code) {
            case 0:
                if (fragment.storageSecondaryViewModel != null) fragment.storageSecondaryViewModel.loadMonitorData();
                return;
            case 1:
                if (fragment.onlineUserViewModel != null) fragment.onlineUserViewModel.loadList();
                return;
            default:
                if (fragment.secondaryViewModel != null) fragment.secondaryViewModel.loadDesktopSyslog();
                return;
        }
    }
}
