/*
 * Swipe-to-refresh listener that forwards each pull gesture to the ExternalBackupFragment it was
 * built with.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.velveza.aimaster.adm.backuprestore.external.ExternalBackupFragment;

public final class ExternalBackupCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final ExternalBackupFragment fragment;

    public ExternalBackupCallback(ExternalBackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Every gesture passes the same false argument; the flag is not chosen per refresh.
        this.fragment.refresh(false);
    }
}
