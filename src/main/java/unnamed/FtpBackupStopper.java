/*
 * Pull-to-refresh listener: each swipe-refresh gesture calls refreshData(false) on the fragment
 * given at construction, so the fragment owns all reload logic.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.velveza.aimaster.adm.backuprestore.ftp.FtpBackupFragment;

public final class FtpBackupStopper implements SwipeRefreshLayout.OnRefreshListener {
    public final FtpBackupFragment fragment;

    public FtpBackupStopper(FtpBackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refreshData(false);
    }
}
