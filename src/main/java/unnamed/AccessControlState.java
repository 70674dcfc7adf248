package unnamed;

import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.aimaster.adm.access.control.v2.data.App;
import com.velveza.aimaster.adm.access.control.v2.data.Group;
import com.velveza.aimaster.adm.access.control.v2.data.ShareFolder;
import com.velveza.aimaster.adm.access.control.v2.user.create.data.UserInformationData;
import com.velveza.aimaster.adm.access.control.v2.user.data.QuotaSetting;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Process-wide state held in static fields, so every reader sees the same lists and user
 * information.
 */
public abstract class AccessControlState {
    /** Account type of the user being created: 0 a user, otherwise an administrator. */
    public static int userCount;
    /** How the new user's password is set and changed (0 to 3, see the notification step). */
    public static int groupCount;

    public static UserInformationData userInfo = new UserInformationData();

    /** Groups the new user joins. */
    public static ArrayList<Group> users = new ArrayList<>();

    public static ArrayList<ShareFolder> shareFolders = new ArrayList<>();

    /** Apps the new user may use. */
    public static ArrayList<App> groups = new ArrayList<>();

    public static ArrayList<QuotaSetting> quotaSettings = new ArrayList<>();

    /** The group being made by the v1 create-group wizard (its steps fill it in turn). */
    public static GroupData groupData;

    /** The v1 user being made by the create-user wizard or edited by the user editor (their steps and sub-screens fill it). */
    public static UserData userData;

    // true when a non-btrfs volume has a positive quota
    public static boolean hasValidQuota() {
        Object next;
        // btrfs volumes are skipped whatever their size, and an empty list gives false.
        Iterator<QuotaSetting> it = quotaSettings.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            QuotaSetting quotaSetting = (QuotaSetting) next;
            if (!Intrinsics.areEqual(quotaSetting.getFileSystem(), "btrfs") && quotaSetting.getSize() > 0.0d) {
                break;
            }
        }
        return next != null;
    }

    // true when any share folder grants some access
    public static boolean hasShareFolderAccess() {
        Object next;
        // An empty list gives false.
        Iterator<ShareFolder> it = shareFolders.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((ShareFolder) next).getAccess() != 0) {
                break;
            }
        }
        return next != null;
    }
}
