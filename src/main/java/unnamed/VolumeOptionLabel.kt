package unnamed

import android.content.Context
import com.velveza.aimaster.adm.sotragemanager.data.Disk

/**
 * The text of one choice of the quick volume step (used by StorageManagerCreateVolumeQuickFragment):
 * the RAID level storage type [slotIndex] gives on [disks] (the rule of CreateVolumeViewModel.applyStorageLayout:
 * 0 most space, 1 most protection, 2 balanced) and the usable size it leaves.
 */
fun formatOptionLabel(context: Context, slotIndex: Int, disks: List<Disk>, port: Int): String {
    val n = disks.size
    val level = if (n <= 1) "single" else when (slotIndex) {
        0 -> "raid0"
        1 -> when (n) { 2 -> "raid1"; 3 -> "raid5"; else -> "raid6" }
        2 -> if (n == 2) "raid1" else "raid5"
        else -> "single"
    }
    return RaidCalculator.label(level) + " (" + ConfirmDialogs.formatCapacity(context, RaidCalculator.capacity(port, level, disks), false) + ")"
}
