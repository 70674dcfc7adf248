/*
 * Holds the names shared by the login table and the flag helpers: column names, the three status
 * strings, the default flag list with its divider, and the mapping from package name to entry
 * index. ShareDatabaseTool and ShareLoginDatabase both read these constants, so a change here
 * alters the schema and the ContentValues keys together.
 */
package com.velveza.libraryasustorlogin.share.database;

public class ShareDatabaseDefine {

    /** Returns the position of the given app's entry in the show flag list. */
    public static int getFlagIndex(String packageName){
        // Eight listed package names map to indices 0 to 7 and any other name to 8, so the highest
        // index used is 8. A null packageName throws NullPointerException, because a switch on a
        // String calls hashCode on it.
        int flagIndex = 0;
        switch (packageName){
            case "com.velveza.aidata.plus":
                flagIndex = 0;
                break;

            case "as.arc.aicontrol":
                flagIndex = 1;
                break;

            case "com.velveza.aifoto.plus":
                flagIndex = 2;
                break;

            case "as.arc.aivideos":
                flagIndex = 3;
                break;

            case "com.velveza.airemote":
                flagIndex = 4;
                break;

            case "com.velveza.aidownload":
                flagIndex = 5;
                break;

            case "com.velveza.aimusics":
                flagIndex = 6;
                break;

            case "com.velveza.aisecure":
                flagIndex = 7;
                break;

            default:
                flagIndex = 8;
                break;
        }
        return flagIndex;
    }

    /**
     * Statuses are stored as one-character strings inside the comma-separated list and compared
     * with String.equals, not as numbers.
     */
    public static final String FLAG_STATUS_HIDE = "0";
    public static final String FLAG_STATUS_SHOW = "1";
    public static final String FLAG_STATUS_USER_HIDE = "2";
    /** If string lenght is decrease, please check the method getFlagIndex length also. */
    public static final String DEFAULT_SHOW_FLAG = "0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0";
    /**
     * Used both to split and to join the flag list, so stored strings must use the same divider to
     * be read back.
     */
    public static final String DEFINE_SHOW_FLAG_DIVIDE = ",";

    /**
     * These serve both as column names and as ContentValues keys. The primary key clause in
     * ShareLoginDatabase writes account and hostId literally, so those two must stay equal to
     * ACCOUNT and HOST_ID.
     */
    public final static String HOST = "host";
    public final static String ACCOUNT = "account";
    public final static String PASSWORD = "password";
    public final static String PORT = "port";
    public final static String DESCRIPTION = "description";
    public final static String IS_USE_HTTPS = "isUseHttps";
    public final static String IDENTIFY_MESSAGE = "identifyMessage";
    public final static String IDENTIFY_PASSPORT = "identifyPassport";
    public final static String PASSPORT = "passport";
    public final static String CLOUD_ID = "cloudId";
    public final static String DDNS = "ddns";
    public final static String HOST_ID = "hostId";
    public final static String PORT_HTTP = "portHttp";
    public final static String PORT_HTTPS = "portHttps";
    public final static String MAC_ARRAY = "macArray";
    public final static String IP_ARRAY = "ipArray";
    public final static String WAN_IP = "wanIp";
    public final static String SERVER_NAME = "serverName";
    public final static String IS_ADMINISTRATORS = "isAdministrators";
    public final static String IS_ADMIN_GROUP = "isAdminGroup";
    public final static String OS_BIT = "osbit";
    public final static String CAN_HOT_PLUG = "canHotPlug";
    public final static String CAN_SUSPEND = "canSuspend";
    public final static String HAS_LAST_STATE = "hasLastState";
    public final static String HAS_LCM = "hasLcm";
    public final static String HAS_MY_ARCHIVE = "hasMyArchive";
    public final static String HAS_OT_BACKUP = "hasOtBackup";
    public final static String MODEL = "model";
    public final static String SERIAL = "serial";
    public final static String VERSION = "version";
    public final static String PLATFORM = "platform";
    public final static String LAN_PORT = "lanPort";
    public final static String SATA_PORT = "sataPort";
    public final static String SATA_BAY = "sataBay";
    public final static String IS_FROM_LOCAL = "isFromLocal";
    public final static String IS_LOCAL = "isLocal";
    public final static String CHASSIS = "chassis";
    public final static String WOW_USER_NAME = "wowUserName";
    public final static String WOW_PWD = "wowPwd";
    public final static String WOW_DEVICES = "wowDevices";
    public final static String ENABLE_WOW = "enableWow";
    /**
     * showFlag holds the list handled by ShareDatabaseTool and is filled from DEFAULT_SHOW_FLAG
     * when a row is inserted without it.
     */
    public final static String SHOW_FLAG = "showFlag";
    public final static String STATUS = "status";


}
