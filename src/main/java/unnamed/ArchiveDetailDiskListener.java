/*
 * Connects an archive-detail screen to disk selection and pull-to-refresh. Picking a disk opens
 * the disk dialog, and a swipe reloads the activity's data.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.adm.sotragemanager.data.Disk;
import com.velveza.aimaster.adm.sotragemanager.volume.MyArchiveDetailActivity;

public final class ArchiveDetailDiskListener implements DiskListener, SwipeRefreshLayout.OnRefreshListener {
    public final MyArchiveDetailActivity activity;

    public ArchiveDetailDiskListener(MyArchiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDiskSelected(Disk disk) {
        MyArchiveDetailActivity myArchiveDetailActivity = this.activity;
        // The dialog gets the view model's archive list along with the chosen disk, so it always
        // sees the list the activity currently holds.
        DiskInfoDialog.showDiskDialog(myArchiveDetailActivity, disk, myArchiveDetailActivity.getViewModel().archiveList);
    }

    @Override
    public void onRefresh() {
        // The false flag is passed straight through to the activity's refresh.
        this.activity.refreshData(false);
    }
}
