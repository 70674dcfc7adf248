package unnamed

import com.velveza.aimaster.adm.sotragemanager.data.Disk

/**
 * The label and the usable size of a RAID level over chosen disks, for the create wizard's summary
 * and confirmation. The NAS port the callers pass plays no part in the
 * size.
 */
object RaidCalculator {
    @JvmStatic
    fun label(level: String?): String = DiskStatusFormatter.raidLevelLabel(level)

    /** Bytes a volume of this level gives on these disks; 0 when the disk count does not fit the level. */
    @JvmStatic
    fun capacity(nasPort: Int, level: String?, disks: List<Disk>): Long {
        val n = disks.size
        if (n == 0) return 0L
        val min = disks.minOf { it.capacity }
        return when (level) {
            "single" -> if (n == 1) min else 0L
            "linear" -> if (n >= 2) disks.sumOf { it.capacity } else 0L
            "raid0" -> if (n >= 2) n * min else 0L
            "raid1" -> if (n >= 2) min else 0L
            "raid5" -> if (n >= 3) (n - 1) * min else 0L
            "raid6" -> if (n >= 4) (n - 2) * min else 0L
            "raid10" -> if (n >= 4 && n % 2 == 0) n / 2 * min else 0L
            else -> 0L
        }
    }
}
