/*
 * Turns access-control lists of share folders, groups, users, quotas and app privileges into
 * comma-joined strings and small JSON fragments. Most methods append a separator after every item
 * and cut the last one off, while the two user JSON builders put a comma in front of every element
 * after the first. Empty or null input gives a fallback that differs by method: "", "100", "--" or
 * null. dispatchOffsetPointerEvent, separately, shifts and optionally cancels a MotionEvent around
 * a handler call and then restores it.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aimaster.adm.access.control.v1.bean.GroupData;
import com.velveza.aimaster.adm.access.control.v1.bean.LDAPGrantInfo;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeAppData;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeUserData;
import com.velveza.aimaster.adm.access.control.v1.bean.QuotaSetting;
import com.velveza.aimaster.adm.access.control.v1.bean.ShareFolderData;
import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.gson.Gson;

import java.util.ArrayList;

public abstract class PermissionFormatter {
    /**
     * Builds "name:level" pairs such as "docs:2,music:0", where forGroup picks getGroupRight over
     * getRightType; null or empty input gives "".
     */
    public static String formatShareRights(ArrayList folders, boolean forGroup) {
        StringBuilder sb = new StringBuilder();
        if (folders == null || folders.size() == 0) {
            return "";
        }
        for (int i = 0; i < folders.size(); i++) {
            ShareFolderData shareFolderData = (ShareFolderData) folders.get(i);
            int right = forGroup ? shareFolderData.getGroupRight() : shareFolderData.getRightType();
            // Anything outside 1..3 is sent as 0 (no access)
            int level = right == 1 ? 1 : right == 2 ? 2 : right == 3 ? 3 : 0;
            sb.append(shareFolderData.getName());
            sb.append(":");
            sb.append(level);
            sb.append(",");
        }
        // Always true here, since each entry appends at least ":" and ","; cutting one character
        // removes the trailing comma.
        if (sb.length() > 0) {
            sb = new StringBuilder(sb.substring(0, sb.length() - 1));
        }
        return sb.toString();
    }

    /**
     * Joins gids with commas, so gids 100 and 101 give "100,101"; null or empty input falls back
     * to "100".
     */
    public static String joinGroupIds(ArrayList groups) {
        StringBuilder sb = new StringBuilder();
        if (groups != null) {
            if (groups.size() != 0) {
                for (int i = 0; i < groups.size(); i++) {
                    sb.append(((GroupData) groups.get(i)).getGid());
                    sb.append(",");
                }
                return (sb.length() == 0 ? sb : new StringBuilder(sb.substring(0, sb.length() - 1))).toString();
            }
        }
        return "100";
    }

    /**
     * Joins names with ", " and skips null groups and null or empty names; "--" comes back when
     * nothing is left.
     */
    public static String joinGroupNames(ArrayList groups) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        if (groups != null) {
            if (groups.size() != 0) {
                while (true) {
                    if (i < groups.size()) {
                        GroupData groupData = (GroupData) groups.get(i);
                        if (groupData != null) {
                            String name = groupData.getName();
                            if (name != null && name.length() > 0) {
                                sb.append(name);
                                sb.append(", ");
                            }
                        }
                        i++;
                    } else {
                        if (sb.length() == 0) {
                            return "--";
                        }
                        // Removes the trailing ", ", which is two characters.
                        sb = new StringBuilder(sb.substring(0, sb.length() - 2));
                        break;
                    }
                }
                return sb.toString();
            }
        }
        return "--";
    }

    /**
     * Null or empty input gives "", and names are joined with a bare comma; each name is appended
     * as is, so a null name shows as "null".
     */
    public static String joinUserNames(ArrayList users) {
        StringBuilder sb = new StringBuilder();
        if (users != null) {
            if (users.size() != 0) {
                int i = 0;
                while (i < users.size()) {
                    sb.append(((UserData) users.get(i)).getName());
                    sb.append(",");
                    i++;
                }
                if (sb.length() > 0) {
                    sb = new StringBuilder(sb.substring(0, sb.length() - 1));
                }
                return sb.toString();
            }
        }
        return sb.toString();
    }

    /**
     * Builds a JSON array with one Gson-serialized LDAPGrantInfo per user that has a non-empty
     * LDAP id, the selected flag passed as the string "true" or "false". Returns null when the
     * list is empty or no user qualifies; users must not be null.
     */
    public static String buildLdapUsersJson(ArrayList users) {
        if (users.size() != 0) {
            StringBuilder sb = new StringBuilder();
            int size = users.size();
            int i = 0;
            while (i < size) {
                PrivilegeUserData privilegeUserData = (PrivilegeUserData) users.get(i);
                String lDAPId = privilegeUserData.getLDAPId();
                if (lDAPId != null && !lDAPId.equals("")) {
                    String separator = "";
                    // The comma goes before every element after the first, so no trimming is
                    // needed at the end.
                    if (!sb.toString().equals("")) {
                        separator = ",";
                    }
                    sb.append(separator);
                    sb.append(new Gson().toJson(new LDAPGrantInfo(privilegeUserData.getName(), String.valueOf(privilegeUserData.isSelected()), privilegeUserData.getLDAPId())));
                }
                i++;
            }
            if (!sb.toString().equals("")) {
                return new StringBuilder("[" + sb + "]").toString();
            }
        }
        return null;
    }

    /**
     * Maps each user of type "local" to its selected boolean, for example {"u1":true,"u2":false};
     * returns null when the list is empty or has no local user, and users must not be null.
     */
    public static String buildLocalUsersJson(ArrayList users) {
        if (users.size() != 0) {
            StringBuilder sb = new StringBuilder();
            int size = users.size();
            int i = 0;
            while (i < size) {
                PrivilegeUserData privilegeUserData = (PrivilegeUserData) users.get(i);
                if ("local".equals(privilegeUserData.getType())) {
                    String separator = "";
                    if (!sb.toString().equals("")) {
                        separator = ",";
                    }
                    sb.append(separator);
                    sb.append("\"");
                    sb.append(privilegeUserData.getName());
                    sb.append("\":");
                    sb.append(privilegeUserData.isSelected());
                }
                i++;
            }
            if (!sb.toString().equals("")) {
                return new StringBuilder("{" + sb + "}").toString();
            }
        }
        return null;
    }

    /**
     * Builds "id:limitInMB" pairs, skipping entries whose limit is "0" or empty. When the
     * NAS is older than 3.0.0.B6D1, every entry is skipped and the result is "".
     */
    public static String formatQuotaSettings(ArrayList quotas) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        if (quotas != null) {
            if (quotas.size() != 0) {
                while (i < quotas.size()) {
                    QuotaSetting quotaSetting = (QuotaSetting) quotas.get(i);
                    if (!quotaSetting.getLimitSize().equals("0") && !quotaSetting.getLimitSize().equals("") && InitialSetupFormatKt.isVersionNewerWithSuffix("3.0.0.B6D1", LoginSession.getVersion())) {
                        long parseLong = DurationFormatter.parseLong(quotaSetting.getLimitSize());
                        String unit = quotaSetting.getUnit();
                        // A null unit fails here with a NullPointerException.
                        unit.getClass();
                        // Limits are sent in MB
                        if (unit.equals("GB")) {
                            // Example: 2 GB becomes 2048 and 1 TB becomes 1048576; MB and any
                            // other unit pass through unchanged.
                            parseLong *= 1024;
                        } else if (unit.equals("TB")) {
                            parseLong *= 1048576;
                        }
                        sb.append(quotaSetting.getId());
                        sb.append(":");
                        sb.append(parseLong);
                        sb.append(",");
                    }
                    i++;
                }
                if (sb.length() != 0) {
                    sb = new StringBuilder(sb.substring(0, sb.length() - 1));
                }
                return sb.toString();
            }
        }
        return "";
    }

    /**
     * Display form "<limit><unit text>(<label><id>)", joined with ", ". The unit text starts as
     * resource 2131888820 and is replaced by the MB, GB or TB resource when the unit matches
     * regardless of case. Limits are not converted. A null activity, null or empty quotas, or no
     * non-zero limit give "--".
     */
    public static String formatQuotaSummary(FragmentActivity fragmentActivity, ArrayList quotas) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        if (fragmentActivity != null) {
            if (!(quotas == null || quotas.size() == 0)) {
                while (i < quotas.size()) {
                    QuotaSetting quotaSetting = (QuotaSetting) quotas.get(i);
                    if (quotaSetting != null && !quotaSetting.getLimitSize().equals("0") && !quotaSetting.getLimitSize().equals("")) {
                        long parseLong = DurationFormatter.parseLong(quotaSetting.getLimitSize());
                        String string = fragmentActivity.getString(2131888820);
                        if ("MB".equalsIgnoreCase(quotaSetting.getUnit())) {
                            string = fragmentActivity.getString(2131888821);
                        } else if ("GB".equalsIgnoreCase(quotaSetting.getUnit())) {
                            string = fragmentActivity.getString(2131888819);
                        } else if ("TB".equalsIgnoreCase(quotaSetting.getUnit())) {
                            string = fragmentActivity.getString(2131888823);
                        }
                        sb.append(parseLong);
                        sb.append(string);
                        sb.append("(");
                        sb.append(fragmentActivity.getString(2131886247));
                        sb.append(quotaSetting.getId());
                        sb.append("), ");
                    }
                    i++;
                }
                if (sb.length() != 0) {
                    return new StringBuilder(sb.substring(0, sb.length() - 2)).toString();
                }
                return "--";
            }
        }
        return "--";
    }

    /**
     * Display form "name (RO), name (RW)"; entries whose right is 0 or above 3 are left out. Right
     * 1 shows RO, 2 shows RW and any other kept value DA, and "--" is returned when nothing is
     * kept.
     */
    public static String formatShareFolderRights(ArrayList folders, boolean forGroup) {
        StringBuilder sb = new StringBuilder();
        if (folders == null || folders.size() == 0) {
            return "--";
        }
        for (int i = 0; i < folders.size(); i++) {
            ShareFolderData shareFolderData = (ShareFolderData) folders.get(i);
            int rightType = shareFolderData.getRightType();
            if (forGroup) {
                rightType = shareFolderData.getGroupRight();
            }
            if (rightType != 0 && rightType <= 3) {
                sb.append(shareFolderData.getName());
                sb.append(" (");
                sb.append(rightType == 1 ? "RO" : rightType == 2 ? "RW" : "DA");
                sb.append("), ");
            }
        }
        if (sb.length() != 0) {
            return new StringBuilder(sb.substring(0, sb.length() - 2)).toString();
        }
        return "--";
    }

    /**
     * JSON object of quoted app id to selected flag, for example {"7":true,"9":false}; empty input
     * gives "", and apps must not be null.
     */
    public static String buildAppPrivilegesJson(ArrayList apps) {
        if (apps.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < apps.size(); i++) {
                PrivilegeAppData privilegeAppData = (PrivilegeAppData) apps.get(i);
                sb.append("\"");
                sb.append(privilegeAppData.getId());
                sb.append("\":");
                sb.append(privilegeAppData.isSelected());
                sb.append(",");
            }
            if (sb.length() > 0) {
                return "{" + new StringBuilder(sb.substring(0, sb.length() - 1)).toString() + "}";
            }
        }
        return "";
    }

    /**
     * Calls handler with touchEvent moved by minus offset, and set to ACTION_CANCEL when cancel is
     * true. It then moves the event back and restores the original action, so the caller gets its
     * event back as it was.
     */
    public static final void dispatchOffsetPointerEvent(MotionEvent touchEvent, long offset, SingleArgFunction handler, boolean cancel) {
        MotionEvent motionEvent = touchEvent;
        if (motionEvent == null) {
            throw new IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.");
        }
        int action = motionEvent.getAction();
        if (cancel) {
            motionEvent.setAction(MotionEvent.ACTION_CANCEL);
        }
        // The offset packs the float bits of x (high half) and y (low half)
        int xBits = (int) (offset >> 32);
        // Masking with 0xFFFFFFFF keeps only the low 32 bits for y. Example: an offset packing x =
        // 10f and y = 20f moves the event by (-10, -20) for the call and by (+10, +20) afterwards.
        int yBits = (int) (offset & 4294967295L);
        motionEvent.offsetLocation(-Float.intBitsToFloat(xBits), -Float.intBitsToFloat(yBits));
        handler.apply3(motionEvent);
        motionEvent.offsetLocation(Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits));
        // The saved action is put back after the location, so a cancel set above does not outlast
        // the handler call.
        motionEvent.setAction(action);
    }
}
