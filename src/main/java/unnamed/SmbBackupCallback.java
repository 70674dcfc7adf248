/*
 * Swipe-to-refresh listener. Each pull calls the SMB backup fragment's refresh with false.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.velveza.aimaster.adm.backuprestore.smb.fragment.SmbBackupFragment;

public final class SmbBackupCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final SmbBackupFragment fragment;

    public SmbBackupCallback(SmbBackupFragment smbBackupFragment) {
        this.fragment = smbBackupFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refresh(false);
    }
}
