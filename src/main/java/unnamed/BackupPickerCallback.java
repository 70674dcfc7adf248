/*
 * Adapts OneTouchBackupPickerActivity to both a pull-to-refresh listener and Stoppable2, so a
 * refresh gesture and a release call end in the same navigateTo call with a null second argument
 * and 3.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.adm.usbbackup.OneTouchBackupPickerActivity;

public final class BackupPickerCallback implements SwipeRefreshLayout.OnRefreshListener, Stoppable2 {
    public final OneTouchBackupPickerActivity activity;

    public BackupPickerCallback(OneTouchBackupPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void release() {
        OneTouchBackupPickerActivity.navigateTo(activity, null, 3);
    }

    /** Pull to refresh lists the current folder again, as release does. */
    @Override
    public void onRefresh() {
        release();
    }
}
