/*
 * Collects the string and integer codes for health, volume, my-archive and disk states, volume
 * kinds, RAID levels, disk source types, file systems and creation modes. The class holds only
 * constants. As compile-time constants they are copied into each class that uses them, so a
 * changed value takes effect only once those classes are recompiled.
 */
package com.velveza.aimaster.adm.sotragemanager.utilitites;

import unnamed.StorageManagerDefineCompanion;

public final class StorageManagerDefine {
    public static final int $stable = 0;
    public static final StorageManagerDefineCompanion Companion = new StorageManagerDefineCompanion();
    /**
     * Health values; STATUS_NORMAL and DISK_STATE_NORMAL share the string "normal".
     */
    public static final String STATUS_GOOD = "good";
    public static final String STATUS_BAD = "bad";
    public static final String STATUS_NORMAL = "normal";
    /**
     * Several volume states share strings with the my-archive states, such as "active",
     * "inactive", "failed" and "checking", so a value alone doesn't tell which group it belongs
     * to.
     */
    public static final String VOLUME_STATE_ACTIVE = "active";
    public static final String VOLUME_STATE_INACTIVE = "inactive";
    /**
     * The same "fsiniting" string is also DISK_STATE_FILE_SYSTEM_INITIALING.
     */
    public static final String VOLUME_STATE_FILE_SYSTEM_INITIALING = "fsiniting";
    public static final String VOLUME_STATE_FILE_SYSTEM_EXPANDING = "fsexpanding";
    public static final String VOLUME_STATE_MIGRATING = "migrating";
    public static final String VOLUME_STATE_RE_SYNCING = "resyncing";
    public static final String VOLUME_STATE_RESHAPING = "reshaping";
    public static final String VOLUME_STATE_RECOVERING = "recovering";
    public static final String VOLUME_STATE_FAILED = "failed";
    public static final String VOLUME_STATE_APPENDING = "appending";
    public static final String VOLUME_STATE_DEGRADED = "degraded";
    public static final String VOLUME_STATE_HEALTHY = "healthy";
    public static final String VOLUME_STATE_CHECKING = "checking";
    public static final String VOLUME_STATE_CLEAN = "clean";
    public static final String MY_ARCHIVE_STATE_FAILED = "failed";
    public static final String MY_ARCHIVE_STATE_PROTECTED = "protected";
    public static final String MY_ARCHIVE_STATE_CORRUPTED = "corrupted";
    public static final String MY_ARCHIVE_STATE_CHECKING = "checking";
    public static final String MY_ARCHIVE_STATE_ACTIVE = "active";
    public static final String MY_ARCHIVE_STATE_INACTIVE = "inactive";
    public static final String MY_ARCHIVE_STATE_LOCKED = "locked";
    public static final String MY_ARCHIVE_STATE_CREATING = "creating";
    /**
     * Disk states; "inactive" also appears in the volume and my-archive groups.
     */
    public static final String DISK_STATE_WAITING = "waiting";
    public static final String DISK_STATE_INACTIVE = "inactive";
    public static final String DISK_STATE_FILE_SYSTEM_INITIALING = "fsiniting";
    public static final String DISK_STATE_SYNC = "sync";
    public static final String DISK_STATE_ABNORMAL = "abnormal";
    public static final String DISK_STATE_SPARE = "spare";
    public static final String DISK_STATE_REBUILDING = "rebuilding";
    public static final String DISK_STATE_NORMAL = "normal";
    public static final String DISK_STATE_FAULTY = "faulty";
    public static final String DISK_STATE_REMOVED = "removed";
    public static final String VOLUME_TYPE_VOLUME = "volume";
    public static final String VOLUME_TYPE_MY_ARCHIVE = "myArchive";
    public static final String RAID_LEVEL_SINGLE = "single";
    /**
     * JBOD is stored as "linear", so comparisons must use this value, not the string jbod.
     */
    public static final String RAID_LEVEL_JBOD = "linear";
    public static final String RAID_LEVEL_RAID0 = "raid0";
    public static final String RAID_LEVEL_RAID1 = "raid1";
    public static final String RAID_LEVEL_RAID5 = "raid5";
    public static final String RAID_LEVEL_RAID6 = "raid6";
    public static final String RAID_LEVEL_RAID10 = "raid10";
    public static final String DISK_SOURCE_TYPE_SATA = "sata";
    /**
     * The same lowercase "m.2" that CreateViewModel compares filterType against case-sensitively
     * to pool all m.2 boxes.
     */
    public static final String DISK_SOURCE_TYPE_M2 = "m.2";
    /**
     * USB filters in CreateViewModel start with this prefix, matched in any case, and add a port
     * after a hyphen.
     */
    public static final String DISK_SOURCE_TYPE_USB = "usb";
    public static final String DISK_SOURCE_TYPE_SAS = "sas";
    public static final String FILE_SYSTEM_TYPE_EX_FAT = "exfat";
    public static final String FILE_SYSTEM_TYPE_EXT4 = "ext4";
    public static final String FILE_SYSTEM_TYPE_NTFS = "ntfs";
    public static final String FILE_SYSTEM_TYPE_BTRFS = "btrfs";
    public static final String FILE_SYSTEM_TYPE_HFS_PLUS = "hfsplus";
    /**
     * File system states are digit strings, not ints, so they are compared as strings and never
     * against the integer codes below.
     */
    public static final String FILE_SYSTEM_STATE_HEALTHY = "0";
    public static final String FILE_SYSTEM_STATE_INITIALING = "1";
    public static final String FILE_SYSTEM_STATE_SCRUBBING = "2";
    public static final String FILE_SYSTEM_STATE_DEFRAGMENTATION = "3";
    /**
     * These four codes and the three STORAGE_TYPE codes both reuse 0 to 2, so an int only has
     * meaning together with its group.
     */
    public static final int TYPE_VOLUME = 0;
    public static final int TYPE_QUICK = 1;
    public static final int TYPE_ADVANCE = 2;
    public static final int TYPE_MYARCHIVE = 3;
    public static final int STORAGE_TYPE_CAPACITY = 0;
    public static final int STORAGE_TYPE_PROTECTION = 1;
    public static final int STORAGE_TYPE_BALANCED = 2;

    public StorageManagerDefine() {
    }
}
