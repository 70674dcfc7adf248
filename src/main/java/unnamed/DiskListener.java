package unnamed;

import com.velveza.aimaster.adm.sotragemanager.data.Disk;

/**
 * Receives a tap on a disk row of StorageAndBackupAdapter's disk list (view type 0); the screens that
 * show disks implement it.
 */
public interface DiskListener {
    void onDiskSelected(Disk disk);
}
