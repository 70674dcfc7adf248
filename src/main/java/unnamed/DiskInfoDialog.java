package unnamed;

import android.app.Activity;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.sotragemanager.data.Disk;
import com.velveza.aimaster.adm.sotragemanager.data.DiskBox;

import java.util.List;

/**
 * The details of one disk of a volume or MyArchive, shown when its row is tapped on the detail
 * screens (opened by VolumeDetailListener and ArchiveDetailDiskListener).
 */
public final class DiskInfoDialog {
    private DiskInfoDialog() {
    }

    /** Title: the disk's name as the lists show it; message: model, serial, capacity, temperature, status. */
    public static void showDiskDialog(Activity activity, Disk disk, List<DiskBox> diskBoxes) {
        String message = activity.getString(R.string.model) + " : " + disk.getModel()
                + "\n" + activity.getString(R.string.serial) + " : " + disk.getSerial()
                + "\n" + activity.getString(R.string.storage_capacity) + " : " + ConfirmDialogs.formatSize(activity, disk.getCapacity(), false)
                + "\n" + activity.getString(R.string.temperature) + " : " + disk.getTemperature() + " \u00B0C"
                + "\n" + activity.getString(R.string.STATUS) + " : " + DiskStatusFormatter.statusText(activity, disk.getState());
        DialogUtils.showMessageDialog(activity, DiskStatusFormatter.diskDisplayName(activity, disk, diskBoxes), message, null);
    }
}
