/*
 * Reads and rewrites one app's entry in a comma-separated show flag string, and turns a
 * LoginInfoEntity into ContentValues keyed by the login table's column names. Each flag method
 * splits the string with ParsingTool and asks ShareDatabaseDefine.getFlagIndex which entry belongs
 * to the package. It then either replaces that entry and joins the list again, or compares it with
 * one of the status strings. The class keeps no state, so each method depends only on its
 * arguments.
 */
package com.velveza.libraryasustorlogin.share;

import android.content.ContentValues;

import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.share.database.ShareDatabaseDefine;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;

import static com.velveza.libraryasustorlogin.share.database.ShareDatabaseDefine.*;

public class ShareDatabaseTool {

    /**
     * Private so that no instance is made, since every member is static.
     */
    private ShareDatabaseTool(){
    }

    /**
     * Starting from DEFAULT_SHOW_FLAG, for a package mapped to index 1, entry 1 becomes 1 and all
     * other entries stay 0.
     */
    public static String setShowFlag(String packageName, String showFlag){
        return setFlag(packageName, showFlag, FLAG_STATUS_SHOW);
    }

    public static String setHideFlag(String packageName, String showFlag){
        return setFlag(packageName, showFlag, FLAG_STATUS_HIDE);
    }

    /**
     * Stores 2, a third state that checkFlagIsShow reads as not shown and checkAllFlagIsHide
     * counts as hidden.
     */
    public static String setUserHideFlag(String packageName, String showFlag){
        return setFlag(packageName, showFlag, FLAG_STATUS_USER_HIDE);
    }

    /**
     * Returns null when any argument is null. Otherwise the parsed list must hold more entries
     * than the index getFlagIndex returns (at least nine for an unlisted package, which maps to
     * 8), or the write throws ArrayIndexOutOfBoundsException. Strings are immutable, so the caller
     * has to store the returned string.
     */
    public static String setFlag(String packageName, String showFlag, String flagStatus){
        if (packageName == null || showFlag == null || flagStatus == null)
            return null;

        // Parsing show flag to array.
        String[] showFlags =  ParsingTool.convertStringToArray(showFlag, DEFINE_SHOW_FLAG_DIVIDE);

        // Setting bit
        int bitIndex = ShareDatabaseDefine.getFlagIndex(packageName);
        // Every package outside the cases in getFlagIndex shares index 8, so they overwrite each
        // other's entry.
        showFlags[bitIndex] = flagStatus;

        // Parsing array to show flag.
        showFlag =  ParsingTool.convertArrayToString(showFlags, DEFINE_SHOW_FLAG_DIVIDE);
        return showFlag;
    }

    /**
     * A null or empty string reads as not shown.
     */
    public static boolean checkFlagIsShow(String packageName, String showFlag){
        if (packageName == null || showFlag == null || showFlag.length() == 0)
            return false;

        return checkFlag(packageName, showFlag, ShareDatabaseDefine.FLAG_STATUS_SHOW);
    }

    /**
     * Null or empty input answers true, the opposite of checkFlagIsShow, so both agree that
     * missing flags mean hidden.
     */
    public static boolean checkFlagIsHide(String packageName, String showFlag){
        if (packageName == null || showFlag == null || showFlag.length() == 0)
            return true;

        return checkFlag(packageName, showFlag, ShareDatabaseDefine.FLAG_STATUS_HIDE);
    }

    /**
     * Also true on null or empty input, so a missing string reads as both hidden and user hidden.
     */
    public static boolean checkFlagIsUserHide(String packageName, String showFlag){
        if (packageName == null || showFlag == null || showFlag.length() == 0)
            return true;

        return checkFlag(packageName, showFlag, ShareDatabaseDefine.FLAG_STATUS_USER_HIDE);
    }

    /**
     * Compares with String.equals, so only an exact status string matches. A list too short for
     * the package's index throws ArrayIndexOutOfBoundsException.
     */
    private static boolean checkFlag(String packageName, String showFlag, String flagStatus){
        if (packageName == null || showFlag == null || showFlag.length() == 0 || flagStatus == null)
            return false;

        // Parsing show flag to array.
        String[] showFlags =  ParsingTool.convertStringToArray(showFlag, DEFINE_SHOW_FLAG_DIVIDE);
        int bitIndex = ShareDatabaseDefine.getFlagIndex(packageName);

        return (showFlags[bitIndex].equals(flagStatus));
    }

    /**
     * True unless some entry equals 1, so entries 0 and 2 both count as hidden; for example 0,2,0
     * gives true, while 0,1,0 returns false at the second entry.
     */
    public static boolean checkAllFlagIsHide(String showFlag){
        if (showFlag == null || showFlag.length() == 0)
            return true;
        String[] showFlags =  ParsingTool.convertStringToArray(showFlag, DEFINE_SHOW_FLAG_DIVIDE);
        for(String flag : showFlags){
            if (flag.equals(ShareDatabaseDefine.FLAG_STATUS_SHOW)){
                return false;
            }
        }
        return true;
    }

    /**
     * showFlag and status are not put, so an insert with these values takes the column defaults,
     * including DEFAULT_SHOW_FLAG. A null entity throws NullPointerException at the first getter.
     */
    public static ContentValues packageContentValues(LoginInfoEntity loginInfoEntity){
        ContentValues contentValues = new ContentValues();
        contentValues.put(HOST, loginInfoEntity.getHost());
        contentValues.put(ACCOUNT, loginInfoEntity.getAccount());
        contentValues.put(PASSWORD, loginInfoEntity.getPassword());
        contentValues.put(PORT, loginInfoEntity.getPort());
        contentValues.put(DESCRIPTION, loginInfoEntity.getDescription());
        contentValues.put(IS_USE_HTTPS, loginInfoEntity.isUseHttps());
        contentValues.put(IDENTIFY_MESSAGE, loginInfoEntity.getIdentifyMessage());
        contentValues.put(IDENTIFY_PASSPORT, loginInfoEntity.getIdentifyPassport());
        // passport is always written as an empty string, whatever the entity holds.
        contentValues.put(PASSPORT, "");
        contentValues.put(CLOUD_ID, loginInfoEntity.getCloudId());
        contentValues.put(DDNS, loginInfoEntity.getDdns());
        contentValues.put(HOST_ID, loginInfoEntity.getHostId());
        contentValues.put(PORT_HTTP, loginInfoEntity.getPortHttp());
        contentValues.put(PORT_HTTPS, loginInfoEntity.getPortHttps());
        contentValues.put(MAC_ARRAY, loginInfoEntity.getMacArray());
        contentValues.put(IP_ARRAY, loginInfoEntity.getIpArray());
        contentValues.put(WAN_IP, loginInfoEntity.getWanIp());
        contentValues.put(SERVER_NAME, loginInfoEntity.getServerName());
        contentValues.put(IS_ADMINISTRATORS, loginInfoEntity.getIsAdministrators());
        contentValues.put(IS_ADMIN_GROUP, loginInfoEntity.getIsAdminGroup());
        contentValues.put(OS_BIT, loginInfoEntity.getOsBit());
        contentValues.put(CAN_HOT_PLUG, loginInfoEntity.getCanHotPlug());
        contentValues.put(CAN_SUSPEND, loginInfoEntity.getCanSuspend());
        contentValues.put(HAS_LAST_STATE, loginInfoEntity.getHasLastState());
        contentValues.put(HAS_LCM, loginInfoEntity.getHasLcm());
        contentValues.put(HAS_MY_ARCHIVE, loginInfoEntity.getHasMyArchive());
        contentValues.put(HAS_OT_BACKUP, loginInfoEntity.getHasOtBackup());
        contentValues.put(MODEL, loginInfoEntity.getModel());
        contentValues.put(SERIAL, loginInfoEntity.getSerial());
        contentValues.put(VERSION, loginInfoEntity.getVersion());
        contentValues.put(PLATFORM, loginInfoEntity.getPlatform());
        contentValues.put(LAN_PORT, loginInfoEntity.getLanPort());
        contentValues.put(SATA_PORT, loginInfoEntity.getSataPort());
        contentValues.put(SATA_BAY, loginInfoEntity.getSataBay());
        contentValues.put(IS_FROM_LOCAL, loginInfoEntity.getIsFromLocal());
        contentValues.put(IS_LOCAL, loginInfoEntity.getIsLocal());
        contentValues.put(CHASSIS, loginInfoEntity.getChassis());
        contentValues.put(WOW_USER_NAME, loginInfoEntity.getWowUserName());
        contentValues.put(WOW_PWD, loginInfoEntity.getWowPwd());
        contentValues.put(WOW_DEVICES, loginInfoEntity.getWowDevices());
        contentValues.put(ENABLE_WOW, loginInfoEntity.getEnableWow());
        return contentValues;
    }
}
