package unnamed;

import android.content.Context;

import com.velveza.aimaster.adm.sotragemanager.data.Disk;
import com.velveza.aimaster.adm.sotragemanager.data.DiskBox;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Shared formatting helpers for displaying disk/volume status as localized text and levels.
 */
public abstract class DiskStatusFormatter {

    /**
     * Returns a human-readable file system name (e.g. "EXT4", "Btrfs").
     *
     * @param fsType the file system type string from the API
     * @return display label for the file system
     */
    public static String fileSystemLabel(String fsType) {
        // Null and unrecognized types both fall back to "EXT4". The string switch is
        // case-sensitive.
        if (fsType == null) return "EXT4";
        switch (fsType) {
            case "btrfs": return "Btrfs";
            case "ntfs": return "NTFS";
            case "exfat": return "exFAT";
            case "hfsplus": return "HFS+";
            default: return "EXT4";
        }
    }

    /**
     * Returns a localized status string for the raw status values that
     * {@link #statusLevel(String)} classifies.
     *
     * @param context current context for accessing string resources
     * @param status  the raw status string
     * @return a user-facing status label
     */
    public static String statusText(Context context, String status) {
        // Null and unknown values get the same string as "active". Keep this set in step with
        // statusLevel.
        String result;
        if (status != null) {
            switch (status) {
                case "active":
                    result = context.getString(2131888201);
                    break;
                case "failed":
                    result = context.getString(2131888193);
                    break;
                case "corrupted":
                    result = context.getString(2131888188);
                    break;
                case "locked":
                // "locked", "protected" and "inactive" share one label.
                case "protected":
                case "inactive":
                    result = context.getString(2131888213);
                    break;
                case "checking":
                    result = context.getString(R.string.status_checking);
                    break;
                case "creating":
                    result = context.getString(2131888189);
                    break;
                default:
                    result = context.getString(2131888201);
                    break;
            }
        } else {
            result = context.getString(2131888201);
        }
        return result;
    }

    /**
     * Returns a human-readable RAID level label.
     *
     * @param raidLevel the raid level string (e.g. "raid1", "raid5")
     * @return display label (e.g. "RAID 1", "RAID 5")
     */
    public static String raidLevelLabel(String raidLevel) {
        // Null or unrecognized levels give an empty string. "linear" is shown as JBOD.
        if (raidLevel == null) return "";
        switch (raidLevel) {
            case "single": return "Single";
            case "linear": return "JBOD";
            case "raid0": return "RAID 0";
            case "raid1": return "RAID 1";
            case "raid5": return "RAID 5";
            case "raid6": return "RAID 6";
            case "raid10": return "RAID 10";
            default: return "";
        }
    }

    /**
     * Returns a localized volume/disk status string (e.g. "Active", "Degraded", "Failed").
     *
     * @param context current context for accessing string resources
     * @param status  the status string from the API
     * @return a user-facing status label
     */
    public static String volumeStatusText(Context context, String status, long usedSize, long totalSize) {
        String result;
        if (status != null) {
            switch (status) {
                case "healthy":
                    // The ratio must be strictly above 0.9 to show full: 950 of 1000 is full, but
                    // 900 of 1000 is active. Because the division is in double, a total of 0 gives
                    // NaN (active) or Infinity (full) instead of throwing.
                    result = (double) usedSize / (double) totalSize > 0.9 ?
                            context.getString(R.string.status_full) :
                            context.getString(R.string.status_active);
                    break;
                case "degraded":
                    result = context.getString(R.string.status_degraded);
                    break;
                case "recovering":
                    result = context.getString(R.string.disk_vol_status_recovering);
                    break;
                case "resyncing":
                    result = context.getString(R.string.status_rebuilding);
                    break;
                case "reshaping":
                    // "reshaping" shares the checking label, as do "checking" and "clean".
                    result = context.getString(R.string.status_checking);
                    break;
                case "failed":
                case "inactive":
                    result = context.getString(R.string.status_failed);
                    break;
                case "checking":
                case "clean":
                    result = context.getString(R.string.status_checking);
                    break;
                case "active":
                    result = context.getString(R.string.status_active);
                    break;
                case "migrating":
                    result = context.getString(R.string.disk_vol_status_migrating);
                    break;
                case "appending":
                    result = context.getString(R.string.disk_vol_status_appending);
                    break;
                case "fsexpanding":
                    result = context.getString(R.string.disk_status_fsexpanding);
                    break;
                case "fsiniting":
                    result = context.getString(R.string.disk_status_fsiniting);
                    break;
                default:
                    // Unlike statusText, null and unknown values show an unknown label.
                    result = context.getString(R.string.status_unknown);
                    break;
            }
        } else {
            result = context.getString(R.string.status_unknown);
        }
        return result;
    }

    /**
     * Builds a user-friendly disk name including connector info.
     *
     * @see Disk#getDisplayName
     * @see DiskBox#getBoxName
     */
    public static String diskDisplayName(Context ctx, Disk disk, List<DiskBox> diskBoxList) {
        String displayName;

        // box that holds the given disk
        DiskBox box = null;
        // Uses the first box that holds a disk with the same did. The box stays null when none
        // does.
        for (DiskBox candidate : diskBoxList) {
            Disk match = null;
            for (Disk d : candidate.getDisks()) {
                if (d.getDid() == disk.getDid()) {
                    match = d;
                    break;
                }
            }
            if (match != null) {
                box = candidate;
                break;
            }
        }
        // The type is compared as-is here, whereas isM2Disk lowercases it first.
        if (java.util.Objects.equals(box != null ? box.getType() : null, "m.2")) {
            String boxName = box.getBoxName();
            // Only boxes with this model name get enclosure-based names. Other M.2 boxes use the
            // "M.2-" form with the slot.
            if (boxName != null && boxName.equalsIgnoreCase("AS-T10G3")) {
                var temp = new ArrayList<DiskBox>();
                for (DiskBox b : diskBoxList) {
                    String name = b.getBoxName();
                    if (name != null && name.equalsIgnoreCase("AS-T10G3")) {
                        temp.add(b);
                    }
                }

                // enclosures grouped by port
                var newBox = new LinkedHashMap<Integer, List<DiskBox>>();
                for (var item : temp) {
                    var key = item.getPort();
                    var list = newBox.get(key);
                    if (list == null) {
                        list = new ArrayList<DiskBox>();
                        newBox.put(key, list);
                    }

                    list.add(item);
                }

                // With enclosures on more than one port, the port is added to the name to tell
                // them apart. For example, name "X", port 2 and slot 3 give "X-2-3".
                var isMultipleEnclosures = newBox.size() > 1;

                var enclosureName = box.getBoxName();
                if (enclosureName == null) {
                    enclosureName = disk.getDisplayName();
                    if (enclosureName == null) {
                        enclosureName = disk.getBoxName();
                    }
                }

                if (isMultipleEnclosures) {
                    DiskBox selected = null;
                    for (DiskBox b : temp) {
                        Disk match = null;
                        for (Disk d : b.getDisks()) {
                            if (disk.getDid() == d.getDid()) {
                                match = d;
                                break;
                            }
                        }
                        if (match != null) {
                            selected = b;
                            break;
                        }
                    }

                    // Port falls back to 0 when no matching enclosure holds the disk.
                    displayName = enclosureName + "-" + ((selected != null ? selected.getPort() : 0)) + "-" + disk.getSlot();
                } else {
                    displayName = enclosureName + "-" + disk.getSlot();
                }
            } else {
                displayName = "M.2-" + disk.getSlot();
            }
        } else {
            displayName = ctx.getString(R.string.disk_disk) + " " + disk.getSlot();
        }

        return displayName;
    }


    /**
     * Returns a localized disk member status string for use in volume detail screens.
     * Covers raw status values: spare, removed, waiting, faulty, inactive, abnormal, rebuilding, fsiniting.
     *
     * @param context      current context for accessing string resources
     * @param memberStatus the member disk status string from the API
     * @return a user-facing status label
     */
    public static String memberStatusText(Context context, String memberStatus) {
        String result;
        if (memberStatus != null) {
            switch (memberStatus) {
                case "spare":
                    // Spare members show the active label and the spare label together.
                    result = context.getString(R.string.status_active) + " / " + context.getString(R.string.member_status_spare);
                    break;
                case "removed":
                    result = context.getString(R.string.member_status_removed);
                    break;
                case "waiting":
                    result = context.getString(2131888205);
                    break;
                case "faulty":
                    result = context.getString(R.string.status_faulty);
                    break;
                case "inactive":
                    result = context.getString(R.string.status_inactive);
                    break;
                case "abnormal":
                    result = context.getString(R.string.status_abnormal);
                    break;
                case "rebuilding":
                    result = context.getString(R.string.status_rebuilding);
                    break;
                case "fsiniting":
                    result = context.getString(R.string.disk_status_fsiniting);
                    break;
                default:
                    // Null and unrecognized member states show as active.
                    result = context.getString(R.string.status_active);
                    break;
            }
        } else {
            result = context.getString(R.string.status_active);
        }
        return result;
    }

    /**
     * Returns the status level for coloring: "good", "bad", or "normal".
     * Based on the raw status value.
     *
     * @param statusStr the raw status string
     * @return "good", "bad", or "normal"
     */
    public static String statusLevel(String statusStr) {
        String result;
        if (statusStr != null) {
            // Where default sits among the cases does not affect matching; it applies only to
            // unmatched values.
            switch (statusStr) {
                case "active":
                case "checking":
                case "creating":
                    result = "good";
                    break;
                default:
                    result = "normal";
                    break;
                case "failed":
                case "corrupted":
                case "locked":
                case "protected":
                case "inactive":
                    result = "bad";
                    break;
            }
        } else {
            result = "normal";
        }
        return result;
    }

    /**
     * Returns the health level for coloring a disk or volume status.
     * Uses raw status string and size data to determine level.
     *
     * @param usedSize  used storage
     * @param statusStr the raw status string from the API
     * @param totalSize total storage
     * @return "good" (green), "bad" (red), or "normal" (neutral)
     */
    public static String volumeHealthLevel(long usedSize, String statusStr, long totalSize) {
        String result;
        if (statusStr != null) {
            switch (statusStr) {
                case "healthy":
                    // Uses the same strictly-above-0.9 threshold as volumeStatusText, so the
                    // colour agrees with the full/active label. "degraded", "reshaping" and
                    // "clean" fall through to "normal".
                    result = (double) usedSize / (double) totalSize > 0.9 ?
                            "bad" : "good";
                    break;
                case "failed":
                case "inactive":
                    result = "bad";
                    break;
                default:
                    result = "normal";
                    break;
                case "active":
                case "resyncing":
                case "recovering":
                case "checking":
                case "migrating":
                case "appending":
                case "fsexpanding":
                case "fsiniting":
                    result = "good";
                    break;
            }
        } else {
            result = "normal";
        }
        return result;
    }

    /**
     * Returns true if the given disk is an M.2 form-factor disk
     * (based on box type metadata).
     */
    public static boolean isM2Disk(Disk disk, List<DiskBox> diskBoxList) {
        DiskBox box = null;
        for (DiskBox candidate : diskBoxList) {
            Disk match = null;
            for (Disk d : candidate.getDisks()) {
                if (disk.getDid() == d.getDid()) {
                    match = d;
                    break;
                }
            }
            if (match != null) {
                box = candidate;
                break;
            }
        }
        String type = null;
        if (box != null) {
            String boxType = box.getType();
            if (boxType != null) {
                // Locale.ROOT makes lowercasing independent of the device language, so "M.2"
                // matches "m.2".
                type = boxType.toLowerCase(Locale.ROOT);
            }
        }
        return java.util.Objects.equals(type, "m.2");
    }

    /**
     * Returns true if the box with the given name is USB-connected.
     */
    public static boolean isUsbDisk(String boxName, List<DiskBox> diskBoxList) {
        DiskBox box = null;
        for (DiskBox candidate : diskBoxList) {
            // Uses the first box whose name equals boxName. Its type must equal "usb" exactly.
            if (java.util.Objects.equals(candidate.getBoxName(), boxName)) {
                box = candidate;
                break;
            }
        }
        var type = box != null ? box.getType() : null;

        return java.util.Objects.equals(type, "usb");
    }

    public abstract List filter(String key, List items);
}
