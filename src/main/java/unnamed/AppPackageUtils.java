/*
 * Static helpers of several kinds live here. One clamps a long to the int range and another clamps
 * a capacity into a fixed range. Others binary-search or trim lists of TaggedValue2 sorted by
 * index, collect leaf nodes from a SlotTree's flat group array and clear a DrawTarget slot. One
 * more lists installed packages under two name prefixes. The package list is cached in a static
 * volatile field that every lookup reads and may replace.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public abstract class AppPackageUtils {
    public static final SortComparator sharedLock = new SortComparator(2);
    /**
     * Cached PackageInfo list, filled on the first successful lookup and replaced later only by a
     * non-empty one; volatile so the double-checked lock below sees a finished write.
     */
    public static volatile List installedPackages = null;

    /**
     * Example: 3_000_000_000L becomes 2147483647 and -3_000_000_000L becomes -2147483648.
     */
    public static int saturatedToInt(long value) {
        return (int) Math.min(Math.max(value, -2147483648L), 2147483647L);
    }

    /**
     * The list must be sorted ascending by TaggedValue2.index. It returns the position of a match,
     * or -(insertion point + 1) when none exists; for indexes [2, 5, 9] and i = 6, low ends at 2
     * and the result is -3.
     */
    public static final int binarySearchIndex(int i, List list) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            int sum = low + high;
            // The unsigned shift still gives the right midpoint even if low + high overflows int.
            int mid = sum >>> 1;
            int cmp = Comparisons.compare(((TaggedValue2) list.get(mid)).index, i);
            if (cmp < 0) {
                low = mid + 1;
            } else if (cmp <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    /**
     * Groups sit five ints apart, and the int at offset 3 is the group's span counting itself. The
     * end is i plus that span, and each child is reached by jumping the previous child's span.
     * Example: group 0 with span 4 and children at 1 (span 2) and 3 (span 1) visits 1, then 3,
     * then stops at 4.
     */
    public static final void collectLeafNodes(SlotTree slotTree, ArrayList arrayList, int i) {
        boolean leaf = slotTree.isLeaf(i);
        int[] groups = slotTree.groups;
        if (leaf) {
            arrayList.add(slotTree.nodeAt(i));
            return;
        }
        int end = groups[i * 5 + 3] + i;
        for (int child = i + 1; child < end; child += groups[child * 5 + 3]) {
            collectLeafNodes(slotTree, arrayList, child);
        }
    }

    /**
     * The slot is set to EMPTY before the check, so it is cleared even when the stored value is
     * not obj by identity and fail is called.
     */
    public static final void releaseSlot(DrawTarget drawTarget, int i, Object obj) {
        int slotIndexOf = drawTarget.slotIndexOf(i);
        Object[] objArr = drawTarget.slots;
        Object obj2 = objArr[slotIndexOf];
        objArr[slotIndexOf] = ComposerSlots.EMPTY;
        if (obj != obj2) {
            ComposeErrors.fail("Slot table is out of sync (expected " + obj + ", got " + obj2 + ")");
        }
    }

    /**
     * Removal starts at the first entry whose index is at least i and keeps removing while indexes
     * stay below limit. For indexes [1, 4, 6, 9] with i = 3 and limit = 7, the entries 4 and 6 go
     * and 9 stops the loop.
     */
    public static final void removeEntriesBefore(List list, int i, int limit) {
        int binarySearchIndex = binarySearchIndex(i, list);
        if (binarySearchIndex < 0) {
            binarySearchIndex = -(binarySearchIndex + 1);
        }
        while (binarySearchIndex < list.size()) {
            TaggedValue2 taggedValue2 = (TaggedValue2) list.get(binarySearchIndex);
            if (taggedValue2.index < limit) {
                list.remove(binarySearchIndex);
            } else {
                return;
            }
        }
    }

    /**
     * A null context returns null. The first call loads the cache under the class lock; later
     * calls query again and keep the old cache if that query fails or comes back empty. Exceptions
     * from the package manager are swallowed, leaving the cache as it was.
     */
    public static ArrayList getVelvezaPackages(Context context) {
        List<PackageInfo> packages = null;
        if (context == null) {
            return null;
        }
        if (installedPackages == null) {
            synchronized (AppPackageUtils.class) {
                if (installedPackages == null) {
                    try {
                        installedPackages = context.getPackageManager().getInstalledPackages(1);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        } else {
            try {
                packages = context.getPackageManager().getInstalledPackages(1);
            } catch (Exception e) {
                e.getMessage();
            }
            if (packages != null && packages.size() > 0) {
                installedPackages = packages;
            }
        }
        // Only names starting with one of the two prefixes are kept; the list may be empty.
        if (installedPackages != null) {
            ArrayList result = new ArrayList<>();
            for (PackageInfo info : (List<PackageInfo>) installedPackages) {
                String packageName = info.packageName;
                if (!packageName.startsWith("com.velveza.") && !packageName.startsWith("as.arc.")) {
                    continue;
                }
                result.add(info.packageName);
            }
            return result;
        }
        // Without the installed package list, keep only the known apps that can be found.
        ArrayList result = new ArrayList<>();
        result.add("as.arc.aicontrol");
        result.add("com.velveza.aidata.plus");
        result.add("com.velveza.aidownload");
        result.add("com.velveza.aimusics");
        result.add("com.velveza.aisecure.plus");
        result.add("com.velveza.aivideo");
        result.add("com.velveza.aifoto.plus");
        // Each name whose getPackageInfo throws NameNotFoundException is removed, and i is stepped
        // back so the entry that shifts into its place is still checked. Other exceptions
        // propagate.
        for (int i = 0; i < result.size(); i++) {
            String name = (String) result.get(i);
            if (name != null && name.length() != 0) {
                PackageManager packageManager = context.getPackageManager();
                try {
                    packageManager.getPackageInfo(name, 1);
                    continue;
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
            result.remove(name);
            i--;
        }
        return result;
    }

    /**
     * The upper bound is 1073741823, and a min above it throws. Example: clampCapacity(5, 16)
     * gives 16, and clampCapacity(2_000_000_000, 16) gives 1073741823.
     */
    public static int clampCapacity(int value, int min) {
        if (min > 1073741823) {
            throw new IllegalArgumentException(MessageFormatter.format("min (%s) must be less than or equal to max (%s)", Integer.valueOf(min), Integer.valueOf(1073741823)));
        }
        return Math.min(Math.max(value, min), 1073741823);
    }
}
