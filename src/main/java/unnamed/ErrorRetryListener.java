package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.adm.usbbackup.OneTouchBackupActivity;

/**
 * Reloads the One Touch backup screen, showing the refresh indicator: on a pull to refresh and
 * when an error dialog about the progress is closed.
 */
public final class ErrorRetryListener implements SwipeRefreshLayout.OnRefreshListener, Action {
    public final OneTouchBackupActivity activity;

    public ErrorRetryListener(OneTouchBackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refresh(false);
    }

    @Override
    public void run() {
        activity.refresh(false);
    }
}
