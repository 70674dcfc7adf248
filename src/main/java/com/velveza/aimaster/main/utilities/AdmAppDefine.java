/*
 * Maps the numeric app ids 0 to 13 to what is shown for a device: an ordered id list, an icon
 * value, a name value and a target Activity class. Most choices depend on
 * LoginSession.getVersion() checked with isVersionNewerWithSuffix against fixed version strings,
 * so the same id can give different results on different firmware. getAppIdList picks one of three
 * list builders by version. getIcon, getName and getTargetActivityPage then translate each id, and
 * unknown ids fall back to a default icon value or to null.
 */
package com.velveza.aimaster.main.utilities;

import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.appcentral.AppCentralActivity;
import com.velveza.aimaster.adm.backuprestore.BackupRestoreActivity;
import com.velveza.aimaster.adm.defender.adm500.AdmDefenderActivity;
import com.velveza.aimaster.adm.drasustor.DrVelvezaActivity;
import com.velveza.aimaster.adm.information.SystemInformationActivity;
import com.velveza.aimaster.adm.log.LogActivity;
import com.velveza.aimaster.adm.monitor.MonitorActivity;
import com.velveza.aimaster.adm.onlineuser.OnlineUserActivity;
import com.velveza.aimaster.adm.services.v1.ServiceActivity;
import com.velveza.aimaster.adm.services.v2.ServicesActivity;
import com.velveza.aimaster.adm.settings.ADMSettingActivity;
import com.velveza.aimaster.adm.sotragemanager.StorageManagerActivity;
import com.velveza.aimaster.adm.usbbackup.OneTouchBackupActivity;
import com.velveza.aimaster.adm.web.center.WebCenterActivity;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

import unnamed.InitialSetupFormatKt;

public final class AdmAppDefine {
    /**
     * The single shared instance; the private constructor keeps other code from creating more.
     */
    public static final AdmAppDefine INSTANCE;
    public static final int $stable = 0;

    /**
     * The switch statements and list builders below use these numbers as literals, not these
     * constant names, so changing a value here does not change them.
     */
    public static final int APP_ID_ACCESS_CONTROL = 8;
    public static final int APP_ID_ACTIVITY_MONITOR = 1;
    public static final int APP_ID_ADM_DEFENDER = 13;
    public static final int APP_ID_ADM_SETTINGS = 9;
    public static final int APP_ID_APP_CENTRAL = 7;
    public static final int APP_ID_BACKUP_RESTORE = 5;
    public static final int APP_ID_DR_VELVEZA = 12;
    public static final int APP_ID_LOG = 2;
    public static final int APP_ID_ONE_TOUCH_BACKUP = 4;
    public static final int APP_ID_ONLINE_USER = 3;

    public static final int APP_ID_SERVICES = 6;
    public static final int APP_ID_STORAGE_MANAGER = 11;
    public static final int APP_ID_SYSTEM_INFORMATION = 0;
    public static final int APP_ID_WEB_CENTER = 10;
    public static final String BADGE_TAG_ADM_UPDATE = "BADGE_TAG_ADM_UPDATE";
    public static final String BADGE_TAG_SECURITY = "BADGE_TAG_SECURITY";

    static {
        INSTANCE = new AdmAppDefine();
    }

    private AdmAppDefine() {
    }

    /**
     * Builds the list for versions that pass neither the 5.0.0.A000 nor the 4.0.0.A000 check. It
     * holds ids 0 to 9 in numeric order: 10 entries on a secure channel and 9 otherwise, since id
     * 4 is added only then.
     */
    private final ArrayList<Integer> getAdm3AppIdList() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(1);
        list.add(2);
        list.add(3);
        LoginSession.reviveHelper.getLoginManager();
        if (LoginSession.isSecureChannel()) {
            list.add(4);
        }
        list.add(5);
        list.add(6);
        list.add(7);
        list.add(8);
        list.add(9);
        return list;
    }

    /**
     * Builds the list for versions that pass the 4.0.0.A000 check but not the 5.0.0.A000 one. It
     * holds ids 0 to 11 in order, with id 4 only on a secure channel, plus id 12 at the end when
     * the 4.0.7.A000 check passes, giving 11 to 13 entries.
     */
    private final ArrayList<Integer> getAdm4AppIdList() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(1);
        list.add(2);
        list.add(3);
        LoginSession.reviveHelper.getLoginManager();
        if (LoginSession.isSecureChannel()) {
            list.add(4);
        }
        list.add(5);
        list.add(6);
        list.add(7);
        list.add(8);
        list.add(9);
        list.add(10);
        list.add(11);
        LoginSession.reviveHelper.getLoginManager();
        if (InitialSetupFormatKt.isVersionNewerWithSuffix("4.0.7.A000", LoginSession.getVersion())) {
            list.add(12);
        }
        return list;
    }

    /**
     * Builds the list for versions that pass the 5.0.0.A000 check, in a fixed order that differs
     * from the numeric one and starts 8, 9, 13, 12. Id 3 is not included, and id 4 again appears
     * only on a secure channel, between 5 and 1.
     */
    private final ArrayList<Integer> getAdm5AppIdList() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(8);
        list.add(9);
        list.add(13);
        list.add(12);
        list.add(7);
        list.add(11);
        list.add(5);
        LoginSession.reviveHelper.getLoginManager();
        if (LoginSession.isSecureChannel()) {
            list.add(4);
        }
        list.add(1);
        list.add(6);
        list.add(10);
        list.add(0);
        list.add(2);
        return list;
    }

    /**
     * The newer threshold is tested first, so a version passing both checks gets the 5.0.0.A000
     * list; swapping these tests would send it to the 4.0.0.A000 list.
     */
    public final ArrayList<Integer> getAppIdList() {
        if (InitialSetupFormatKt.isVersionNewerWithSuffix("5.0.0.A000", LoginSession.getVersion())) {
            return getAdm5AppIdList();
        }
        if (InitialSetupFormatKt.isVersionNewerWithSuffix("4.0.0.A000", LoginSession.getVersion())) {
            return getAdm4AppIdList();
        }
        return getAdm3AppIdList();
    }

    public final int getIcon(int appId) {
        // Each id has one value for versions passing the 5.0.0.A000 check and a different one
        // otherwise.
        if (InitialSetupFormatKt.isVersionNewerWithSuffix("5.0.0.A000", LoginSession.getVersion())) {
            switch (appId) {
                case 0:
                    return 2131231077;
                case 1:
                    return 2131231046;
                case 2:
                    return 2131231079;
                case 3:
                    return 2131231065;
                case 4:
                    return 2131231063;
                case 5:
                    return 2131231050;
                case 6:
                    return 2131231067;
                case 7:
                    return 2131231048;
                case 8:
                    return 2131231044;
                case 9:
                    return 2131231072;
                case 10:
                    return 2131231081;
                case 11:
                    return 2131231075;
                case 12:
                    return 2131231061;
                case 13:
                    return 2131231059;
            }
        } else {
            // This branch has no case 13, so getIcon(13) on an older version falls through to
            // 2131231095, the same value returned for any unlisted id such as -1 or 14.
            switch (appId) {
                case 0:
                    return 2131231076;
                case 1:
                    return 2131231045;
                case 2:
                    return 2131231078;
                case 3:
                    return 2131231064;
                case 4:
                    return 2131231062;
                case 5:
                    return 2131231049;
                case 6:
                    return 2131231066;
                case 7:
                    return 2131231047;
                case 8:
                    return 2131231043;
                case 9:
                    return 2131231068;
                case 10:
                    return 2131231080;
                case 11:
                    return 2131231074;
                case 12:
                    return 2131231060;
            }
        }
        return 2131231095;
    }

    /**
     * Returns a boxed value so that unknown ids can give null, which callers must check for.
     */
    public final Integer getName(int appId) {
        switch (appId) {
            case 0:
                return Integer.valueOf(2131887769);
            case 1:
                return Integer.valueOf(2131887756);
            case 2:
                return Integer.valueOf(2131887770);
            case 3:
                return Integer.valueOf(2131887766);
            case 4:
                return Integer.valueOf(2131887765);
            case 5:
                // Id 5 is the only id whose name depends on the version: it gives 2131887761 when
                // the 5.0.0.A000 check passes and 2131887760 otherwise.
                return Integer.valueOf(InitialSetupFormatKt.isVersionNewerWithSuffix("5.0.0.A000", LoginSession.getVersion()) ? 2131887761 : 2131887760);
            case 6:
                return Integer.valueOf(2131887767);
            case 7:
                return Integer.valueOf(2131887759);
            case 8:
                return Integer.valueOf(2131887755);
            case 9:
                return Integer.valueOf(2131887758);
            case 10:
                return Integer.valueOf(2131887772);
            case 11:
                return Integer.valueOf(2131887768);
            case 12:
                return Integer.valueOf(2131887762);
            case 13:
                return Integer.valueOf(2131887757);
            default:
                return null;
        }
    }

    /**
     * Returns null for any id outside 0 to 13, so callers must handle a null class.
     */
    public final Class<?> getTargetActivityPage(int mAppId) {
        switch (mAppId) {
            case 0:
                return SystemInformationActivity.class;
            case 1:
                return MonitorActivity.class;
            case 2:
                return LogActivity.class;
            case 3:
                return OnlineUserActivity.class;
            case 4:
                return OneTouchBackupActivity.class;
            case 5:
                return BackupRestoreActivity.class;
            case 6:
                // Id 6 gives ServicesActivity only when the 5.1.2.R000 check passes, a different
                // threshold from the 5.0.0.A000 one used for lists and icons; otherwise it gives
                // ServiceActivity.
                if (InitialSetupFormatKt.isVersionNewerWithSuffix("5.1.2.R000", LoginSession.getVersion())) {
                    return ServicesActivity.class;
                }
                return ServiceActivity.class;
            case 7:
                return AppCentralActivity.class;
            case 8:
                return AccessControlActivity.class;
            case 9:
                return ADMSettingActivity.class;
            case 10:
                return WebCenterActivity.class;
            case 11:
                return StorageManagerActivity.class;
            case 12:
                return DrVelvezaActivity.class;
            case 13:
                return AdmDefenderActivity.class;
            default:
                return null;
        }
    }
}
