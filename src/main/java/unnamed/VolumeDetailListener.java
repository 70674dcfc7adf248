package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aimaster.adm.sotragemanager.data.Disk;
import com.velveza.aimaster.adm.sotragemanager.volume.VolumeDetailActivity;

/**
 * The volume detail screen's pull to refresh (reloads the volume) and the tap on one of its disks
 * (shows that disk's details), as ArchiveDetailDiskListener does for a MyArchive.
 */
public final class VolumeDetailListener implements SwipeRefreshLayout.OnRefreshListener, DiskListener {
    public final VolumeDetailActivity activity;

    public VolumeDetailListener(VolumeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refresh(false);
    }

    @Override
    public void onDiskSelected(Disk disk) {
        DiskInfoDialog.showDiskDialog(activity, disk, activity.getViewModel().volumeList);
    }
}
