/*
 * Holds the fixed values the app shares: parameter and key strings, action names, CGI paths on the
 * device portal, int request and result codes, unit labels, and enums for action, error, tab and
 * screen kinds. The class has no methods, and every member is static and read as Define.NAME. Most
 * String and int members are final constant expressions. Java copies those values into each class
 * that reads them, so changing one means rebuilding those classes. The non-final members (DEFAULT,
 * ACT_SHOW, INTENT_FILTER and the codes built from DEFAULT) are read at run time instead.
 */
package as.arc.aicontrol.utils;

public class Define {

	/**
	 * DEFAULT is the base offset for CONFIRM_DELETE, RETURN_MAIN, SERVERNAME_CALLBACK and
	 * BLOCK_IP. Those are computed once when the class initializes, so assigning DEFAULT later
	 * does not move them.
	 */
	public static int DEFAULT = 0;

	/**
	 * Keys are compared as exact, case-sensitive strings, so a value here must match the spelling
	 * the other side uses character for character.
	 */
	public static final String ASCEND = "ascend";
	public static final String DESCRIPTION = "description";
	public static final String LIMIT = "limit";
	public static final String TIME = "time";
	public static final String SORT = "sort";
	public static final String PAGE = "page";
	public static final String KEYWORD = "keyword";
	public static final String PASSWORD = "password";
	public static final String EMAIL = "email";

	public static final String LOCAL_MASTER = "local_master";
	public static final String REMOTE_ACCESS = "remote_access";

	/**
	 * Endpoint paths start with a slash and are grouped under /portal/apis/ by area, such as
	 * appCentral or accessControl.
	 */
	public static final String PRIVILEGECGI = "/portal/apis/appCentral/privilege.cgi";
	public static final String GROUPCGI = "/portal/apis/accessControl/group.cgi";
	public static final String USERCGI = "/portal/apis/accessControl/user.cgi";
	/**
	 * The singular and plural keys (ID and IDS, GID and GIDS, IP and IPS) are separate names, so a
	 * single value and a list go under different keys.
	 */
	public static final String ID = "id";
	public static final String IDS = "ids";
	public static final String KEY = "key";
	public static final String NAME = "name";
	public static final String NAME_LIST = "name_list";
	public static final String NEW_NAME = "new_name";
	public static final String GID = "gid";
	public static final String GIDS = "gids";
	public static final String FORCE = "force";
	public static final String DIRECTION = "direction";
	public static final String APP_GRANT = "app-grant";
	public static final String GET_VELVEZA_ID = "get-velveza-id";
	/**
	 * Typed as Object rather than String, so it cannot be passed where a String is required
	 * without a cast. An equals comparison with the text "users" still matches.
	 */
	public static final Object DEFAULT_GROUP_USER = "users";
	/**
	 * Group ids are held as Strings, not ints, so they are compared with equals; the int 999 would
	 * not match ADMINISTRATORS_GID.
	 */
	public static final String ADMINISTRATORS_GID = "999";
	public static final String USER_GID = "100";
	public static final String DEFAULT_ACCESS = "2";
	public static final String DEFAULT_PASS = ")(*&^%$#@!~";
	public static final String DEFAULT_SERVER_TYPE = "VELVEZA NAS";

	public static final String DID = "did";
	public static final String INFO_SERVER = "info-server";

	public static final String CHECK_STATUS = "check-status";

	public static final String ACCESS = "access";
	public static final String ACCESS_LIST = "access_list";
	public static final String ACCESS_RESOURCE = "access_resource";
	public static final String SET = "set";
	public static final String GET = "get";
	public static final String NEW = "new";
	public static final String YES = "yes";
	/**
	 * COMMON holds a single colon, used as a separator string rather than a shared value.
	 */
	public static final String COMMON = ":";
	public static final String APP = "app";
	public static final String USER = "user";
	public static final String USER_ID = "user-id";
	public static final String IP = "ip";
	public static final String IPS = "ips";
	public static final String PID = "pid";
	public static final String PORT = "port";
	public static final String NODE = "node";
	public static final String TYPE = "type";
	public static final String TYPE_MY_ARCHIVE = "MyArchive";
	public static final String TYPE_VOLUME = "volume";
	public static final String TASK_NAME = "task_name";
	public static final String WORKGROUP = "workgroup";
	public static final String START = "start";
	public static final String UPDATE_PROFILE = "update-profile";
	public static final String SET_NOTIFICATION_STATUS = "set-push-conf";



	public static final String ADMIN_PRIV = "admin_priv";
	/**
	 * The int codes in this class must stay distinct from each other so a result can be told
	 * apart. They are 1234, 2234, 3234 and 999, plus 2, 5, 6 and 8 from DEFAULT, and 0 and 1 for
	 * the disk types, which are a separate set.
	 */
	public static final int CONFIRM_OK = 1234;
	public static String ACT_SHOW = "show";
	/**
	 * Disk kinds as ints: 0 for a hard disk and 1 for an M.2 SSD.
	 */
	public static final int TYPE_HARD_DISK = 0;
	public static final int TYPE_M2_SSD = 1;


	/**
	 * With DEFAULT at 0 these come to 2, 5, 6 and 8. For example, CONFIRM_DELETE = 0 + 2 = 2, and
	 * BLOCK_IP = 0 + 8 = 8.
	 */
	public static int CONFIRM_DELETE = DEFAULT+2;
	public static int RETURN_MAIN = DEFAULT+5;
	public static int SERVERNAME_CALLBACK = DEFAULT+6;
	public static int BLOCK_IP = DEFAULT+8;
	/**
	 * Progress code for an app install that is under way.
	 */
	public final static int APP_INSTALL_INFO = 2234; // 安裝 APP 目前進度
	/**
	 * Progress code for an app removal that is under way.
	 */
	public final static int APP_REMOVE_INFO = 3234; // 移除 APP 目前進度

	public static final String FIRMWARE_UPDATE = "fwupdate";
	/**
	 * APPRGRANT holds the same text as APP_GRANT, so either name produces the identical
	 * "app-grant" value.
	 */
	public static final String APPRGRANT = "app-grant";
	public static final String NEW_PASSWORD = "new-passwd";
	public static final String LOG_LIST = "log-list";
	public static final String LIST_UPDATE = "list-update";
	public static final String GET_USER_BY_APP = "get-users-by-app";
	public static final String GET_APPS_BY_USER = "get-apps-by-user";
	public static final String SET_USER_BY_APP = "set-users-by-app";
	public static final String SET_APPS_BY_USER = "set-apps-by-user";

	public static final String NETWORK_ERROR = "network-error";
	/**
	 * DATALIMIT is the int 100, kept apart from the string key LIMIT.
	 */
	public static final int DATALIMIT = 100;

	public static final String SERVER_NAME = "server_name";
	public static final String SERVER_PORT = "server_port";
	public static final String PROTOCOL = "protocol";
	public static final String DOMAIN = "domain";

	public static final String COUNTRY = "country";
	public static final String LANGUAGE = "language";
	/**
	 * REG_PWD sends "passwd", which differs from both PASSWORD ("password") and NEW_PASSWORD
	 * ("new-passwd"), so each call site must pick the key its request expects.
	 */
	public static final String REG_PWD = "passwd";
	public static final String CONNECT_SID = "connect_sid";
	public static final String FORMAT = "format";
	public static final String TOOLBAR_TITLE = "toolbar_title";
	public static final String ANONYMOUS = "anonymous";
	public static final String MEMBERS = "members";
	public static final String QUOTA = "quota";
	public static final String USERGRANT = "user-grant";

	public static final String TAB = "tab";
	public static final String MACCGI = "/portal/apis/services/mac.cgi";
	public static final String FTPCGI = "/portal/apis/services/ftp.cgi";
	public static final String NFSCGI = "/portal/apis/services/nfs.cgi";
	public static final String WINDOWCGI = "/portal/apis/services/windows.cgi";
	public static final String HTTPCGI = "/portal/apis/services/http.cgi";
	public static final String MYSQLCGI = "/portal/apis/services/mysql.cgi";
	public static final String SSHCGI = "/portal/apis/services/terminal.cgi";
	public static final String RSYNCCGI = "/portal/apis/services/rsync.cgi";
	public static final String PARAMSCGI = "/portal/apis/params.cgi";
	public static final String SYSINFOCGI = "/portal/apis/information/sysinfo.cgi";
	public static final String NETWORKCGI = "/portal/apis/settings/network.cgi";
	public static final String LOGCGI = "/portal/apis/information/log.cgi";
	public static final String ONLINEUSERCGI = "/portal/apis/information/onlineuser.cgi";
	public static final String IPBLOCKCGI = "/portal/apis/settings/ipblock.cgi";
	public static final String NOTIFYSTATUSCGI = "/portal/apis/settings/notification.cgi";
	public static final String CPUCGI = "/portal/apis/activityMonitor/act.cgi";
	public static final String DISKCGI = "/portal/apis/activityMonitor/disk.cgi";
	public static final String PROCESSCGI = "/portal/apis/activityMonitor/process.cgi";
	public static final String APPCENTRALCGI = "/portal/apis/appCentral/appcentral.cgi";
	public static final String HARDWARECGI = "/portal/apis/settings/hardware.cgi";
	public static final String VOLUMECGI = "/portal/apis/storageManager/volume.cgi";
	/**
	 * GRUOPCGI holds the same path as GROUPCGI, so both names reach the same group endpoint.
	 */
	public static final String GRUOPCGI = "/portal/apis/accessControl/group.cgi";
	public static final String SHARECGI = "/portal/apis/accessControl/share.cgi";

	/**
	 * Backup and restore endpoints all sit under /portal/apis/backupRestore/; CLOUDCGI points at
	 * amzs3.cgi there.
	 */
	public static final String FINEMECGI = "/portal/apis/settings/findme.cgi";
	public static final String FTPBACKUPCGI = "/portal/apis/backupRestore/ftpbackup.cgi";
	public static final String INTBACKUPCGI = "/portal/apis/backupRestore/internalbackup.cgi";
	public static final String EXTBACKUPCGI = "/portal/apis/backupRestore/extbackup.cgi";
	public static final String CLOUDCGI = "/portal/apis/backupRestore/amzs3.cgi";
	public static final String PUSHBACKUPCGI = "/portal/apis/backupRestore/pushbkup.cgi";
	public static final String REGISTERCGI = "/portal/apis/register.cgi";
	public static final String DISKSMARTCGI = "/portal/apis/storageManager/disk_smart.cgi";
	public static final String ADMINCGI = "/portal/apis/admin.cgi";
	/**
	 * LIVE_UPDATE_ADM holds the same path as UPDATE_FIRMWARE_STATUS.
	 */
	public static final String LIVE_UPDATE_ADM = "/portal/apis/settings/firmwarestatus.cgi";

	public static final String AICONTROLCGI = "/portal/apis/services/aicontrol.cgi";
	public static final String AGREEINFO = "agreeinfo";
	public static final String GET_LANG_INFO = "get-lang-info";
	public static final String GET_REG_INFO = "get-reg-info";
	public static final String REMOVE_SETTINGS = "remove-settings-obj";
	public static final String SID = "sid";
	public static final String EXPIRE_DATE = "expire_date";
	/**
	 * ISENABLED is capitalized as "IsEnabled", unlike the lower-case keys around it, and case
	 * matters when it is matched.
	 */
	public static final String ISENABLED = "IsEnabled";
	public static final String PROPERTY = "property";
	public static final String USED_ID = "used-id";
	public static final String UID = "uid";
	public static final String VID = "vid";

	/** Mode **/
	public static final String RUN = "run";
	/**
	 * Action names mostly use hyphens ("sign-in", "get-all-apps"), while setting keys elsewhere
	 * use underscores; CANCEL_UPDATE ("cancel_update") is an exception.
	 */
	public static final String SIGN_IN = "sign-in";
	public static final String SIGN_OUT = "sign-out";
	public static final String GET_ALL_APPS = "get-all-apps";
	public static final String GET_ALL_USERS = "get-all-users";
	public static final String REGISTRATION = "user-registration";
	public static final String FORGET_PW = "forgot-pwd";
	public static final String NEWS_SUBSCRIBE = "news-subscribe";
	public static final String CHECK_REG_ID = "check-reg-id";
	public static final String UPDATE_ALL = "update-all";
	public static final String LIST_ALL = "list-all";
	public static final String LIST_INSTALLED = "list-installed";
	public static final String INFO_INSTALLED = "info-installed";
	public static final String LIST_VELVEZA = "list-velveza";
	public static final String DISABLE = "disable";
	public static final String ENABLE = "enable";
	public static final String CANCEL_UPDATE = "cancel_update";
	public static final String REMOVE = "remove";
	public static final String INSTALL = "install";
	public static final String LIST_BETA = "list-beta";
	public static final String LIST_CATEGORY = "list-category";
	public static final String LIST_SESSION = "list-session";

	public static final String REPO_UPDATE = "repo-update";
	public static final String FW_LIVE_STATUS = "fwlive_status";

	public static final String SECT_NAME = "SectName";
	/**
	 * NAME_SCANNING and NAME_OTHERS begin with "!", which must stay part of the value for exact
	 * comparisons to match.
	 */
	public static final String NAME_SCANNING = "!Scanning";
	public static final String NAME_LAST = "last-name";
	public static final String NAME_FIRST = "first-name";
	public static final String NAME_OTHERS = "!Others";
	public static final String NAME_SYSTEM_RESERVED = "System Reserved";

	public static final String EMPTY_SLOT = "slotempty";
	public static final String NO_SYSDISK = "nosysdisk";
	public static final String NOSYSIMAGE = "nosysimage";

	public static final String LED_BRIGHTNESS = "led_brightness";

	/**
	 * Backup status texts are case-sensitive and BACKUP_STATUS_RUN contains a space, so a status
	 * reading "backing up" would not equal it.
	 */
	public static final String BACKUP_STATUS_FINISHED = "Finished";
	public static final String BACKUP_STATUS_ERROR = "Error";
	public static final String BACKUP_STATUS_ABORTED = "Aborted";
	public static final String BACKUP_STATUS_RUN = "Backing up";

	/** Volume states **/
	public static final String STATE_ACTIVE = "active";
	/**
	 * Volume state values are all lower case.
	 */
	public static final String STATE_CHECKING = "checking";
	public static final String STATE_CORRUPTED = "corrupted";
	public static final String STATE_CREATING = "creating";
	public static final String STATE_FAILED = "failed";
	public static final String STATE_INACTIVE = "inactive";
	public static final String STATE_LOCKED = "locked";
	public static final String STATE_PROTECTED = "protected";

	public static final String TRANSMIT_VIA_SSH = "transmit_via_ssh";
	public static final String TM_SHARE = "tm_share";
	public static final String REGISTER_GLOBALS = "register_globals";
	public static final String UNICODE = "unicode";
	public static final String ENABLE_TM = "enable_tm";
	public static final String CHANGE_PASSWORD = "change_password";
	public static final String ENABLE_EXPIRE = "enable_expire";
	public static final String ENABLE_AD = "enable_ad";
	/**
	 * WIFI_PRIORITY_USE is the String "5", not an int, so it is compared with equals.
	 */
	public static final String WIFI_PRIORITY_USE = "5";
	/**
	 * Non-final, so INTENT_FILTER is read at run time rather than copied into callers. It holds an
	 * Android intent action string.
	 */
	public static String INTENT_FILTER = "android.intent.action.AICONTROL";
	public static final String REDIRECTION_ACTIVITY = "redirectionActivity";

	public static final String ONLY_NTLMV2 = "only_ntlmv2";
	public static final String WINS_SERVER = "wins_server";
	public static final String LDAP_USERGRANT  = "ldap-user-grant";
	public static final String LDAP_ID = "ldap-id";
	public static final String MB_UNIT = "mb_unit";
	public static final String SSH_ENABLE = "ssh_enable";
	public static final String SSH_PORT = "ssh_port";
	public static final String USERDIR_ENABLE = "userdir_enable";
	public static final String RSYNC_ENABLE = "rsync_enable";
	public static final String WDAV_ENABLE = "webdav_enable";
	public static final String WDAV_PORT = "webdav_port";
	public static final String WDAV_SSL_ENABLE = "webdav_ssl_enable";
	public static final String WDAV_SSL_PORT = "webdav_ssl_port";
	public static final String WDAV_ANONYMOUS_ENABLE = "webdav_anonymous_enable";
	public static final String CHANGE_SETTINGS = "change-settings";
	public static final String ENABLE_ERROR = "enable-error";
	public static final String ENABLE_WARNING = "enable-warning";
	public static final String ENABLE_INFO = "enable-info";
	public static final String ENABLE_PUSH = "enable-push";
	public static final String ENABLE_CRITICAL = "enable-critical";
	public static final String GET_UPDATING_STATUS = "get_updating_status";
	/**
	 * Initial-setup endpoints live under /initial/ rather than /portal/apis/, and take actions
	 * such as list-disk, query-info and query-progress.
	 */
	public static final String INITIALCGI = "/initial/initial.cgi";
	public static final String INITIAL_LIST_DISK = "list-disk";
	public static final String INITIAL_QUERY_INFO = "query-info";
	public static final String INITIAL_QUERY_PROCESS = "query-progress";
	public static final String INITIALIZING = "initializing";
	public static final String INSTALLING = "installing";
	public static final String UNINITIALIZED = "uninitialized";
	public static final String UNINITIALIZED_NAS = "uninitialized_nas";
	public static final String HTTP_ENABLE = "http_enable";
	public static final String HTTPS_ENABLE = "https_enable";
	public static final String SFTP_ENABLE = "sftp_enable";
	public static final String HTTP_PORT = "http_port";
	public static final String HTTPS_PORT = "https_port";

	public static final String ENABLE_BUZZER = "enable_buzzer";
	public static final String ENABLE_RESET = "enable_reset";
	public static final String UPDATE_VIA_LIVEUPDATE = "update_via_liveupdate";
	public static final String UPDATE_WITH_UPLOADED_IMAGE = "update_with_uploaded_image";
	/**
	 * RESULT_OK here is 999, which is not the same value as Android's Activity.RESULT_OK (-1), so
	 * the two cannot be swapped in a result check.
	 */
	public static final int RESULT_OK = 999;
	public static final String NOTIFICATION = "notification";

	/**
	 * Stored-setting keys use mixed case with an Apk_ prefix; APK_IS_CLOUD_ID and APK_CLOUD_ID
	 * differ only by the Is_ part.
	 */
	public static final String APK_HOST = "Apk_Host";
	public static final String APK_PORT = "Apk_Port";
	public static final String APK_ACCOUNT = "Apk_Account";
	public static final String APK_PASSWORD = "Apk_Password";
	public static final String APK_MAC = "Apk_Mac";
	public static final String APK_CLOUD_ID = "Apk_CloudId";
	public static final String APK_IS_CLOUD_ID = "Apk_Is_CloudId";
	public static final String APK_SSL = "Apk_SSL";
	public static final String AGREELICENCE = "agreelicense";
	public static final String AGREEAPPCENTRAL = "appCentral_agreed";
	public static final String FIRMWARE_UPDATE_STATUS = "fwupdate_status";

	public static final String CATEGORY = "category";
	public static final String LED_MODE = "led_mode";
	/**
	 * CHECK_STATUS_EZROUTER holds a CGI path, while CHECK_STATUS holds the action name
	 * "check-status".
	 */
	public static final String CHECK_STATUS_EZROUTER = "/portal/apis/settings/ezrouter.cgi";
	public static final String RSYNCCLIENTCGI = "/portal/apis/backupRestore/rsyncclient.cgi";

	public final static String ACT = "act";
	public static final String ADVERTISE_AFP = "advertise_afp";
	/**
	 * UPDATE_FIRMWARE and UPDATE_FIRMWARE_STATUS are the portal endpoints. INITIAL_FIRMWARE_UPDATE
	 * and INITIAL_FIRMWARE_STATUS use the same file names under /initial/.
	 */
	public static final String UPDATE_FIRMWARE = "/portal/apis/settings/firmwareupdate.cgi";
	public static final String UPDATE_FIRMWARE_STATUS = "/portal/apis/settings/firmwarestatus.cgi";
	public static final String INITIAL_FIRMWARE_UPDATE = "/initial/firmwareupdate.cgi";
	public static final String INITIAL_FIRMWARE_STATUS = "/initial/firmwarestatus.cgi";

	/** ActivityMonitor **/
	public final static String LAN = "Lan";
	/**
	 * Labels are kept in the exact mixed case shown ("Lan", "Wifi1").
	 */
	public final static String WIFI1 = "Wifi1";
	public final static String KB = "KB";

	/**
	 * KB, MB, GB and TB hold the same texts as UNIT_KB through UNIT_TB.
	 */
	public final static String MB = "MB";
	public final static String GB = "GB";
	public final static String TB = "TB";

	/**
	 * The LAN unit is kilobytes per second ("KB/s") and the Wi-Fi unit is megabits per second
	 * ("Mb/s"), so figures labelled with them are on different scales.
	 */
	public final static String LAN_SPEED_UNIT = "KB/s";
	public final static String WIFI_SPEED_UNIT = "Mb/s";
	public final static String FAN_UNIT = "RPM";
	public final static String PERCENT_UNIT = "%";
	public final static String TEMPERATURE_UNIT = "\u00b0C";

	/**
	 * UNIT_BYTES adds "Bytes" below KB, giving the size scale Bytes, KB, MB, GB, TB.
	 */
	public final static String UNIT_BYTES = "Bytes";
	public final static String UNIT_KB = "KB";
	public final static String UNIT_MB = "MB";
	public final static String UNIT_GB = "GB";
	public final static String UNIT_TB = "TB";

	/**
	 * UPDATE_ADM points at fwupdate.cgi, a separate endpoint from firmwareupdate.cgi in
	 * UPDATE_FIRMWARE.
	 */
	public static final String UPDATE_ADM = "/portal/apis/settings/fwupdate.cgi";



	/**
	 * Inside this enum, DISABLE refers to transMode.DISABLE, which is a different member from the
	 * String Define.DISABLE ("disable").
	 */
	public enum transMode{
		USB_TO_NAS,NAS_TO_USB,DISABLE
	}

	/**
	 * Ordinals follow declaration order: COPY is 0, SYNC is 1 and SAVE is 2.
	 */
	public enum backupMode{
		COPY,SYNC,SAVE
	}

	/**
	 * Constants are lower case, so name() gives strings such as "get_cifs". Inserting an entry
	 * mid-list shifts the ordinal() of every later entry, while appending at the end keeps
	 * existing ordinals.
	 */
	public enum actErrorType{
		general,
		suspend,restart,shutdown,
		login,logout,login_revive,
		get_cifs,set_cifs,get_mac,set_mac,get_nfs,set_nfs,get_ftp,set_ftp,get_web_dav,set_web_dav,get_web_server,
		set_web_server,get_mysql,set_mysql,get_ssh,set_ssh,get_rsync_server,set_rsync_server,get_host_name,
		get_sys_info,get_sys_net,get_ethernet,get_wifi,get_wifi_info,get_disk_list,
		get_online_list,disconnect_online,disable_online,get_block_list,get_block_enable,
		set_block_enable,del_block,block,get_sys_log,get_con_log,get_file_log,
		get_task_list,get_a_task_info,get_a_task_progress,execute_a_task,stop_a_task,
		get_ftp_list,get_ftp_info,
		get_extbk_task_list,get_extbk_task_info,get_extbk_task_progress,get_cloud_list,get_cloud_task_info,
		backup_now,executing_extbk_task,stop_extbk_task,
		exe_amzs3,stop_amzs3,get_amzs3_task_progress,
		get_process_list,
		get_volume_list,
		get_cpu_list,
		get_apk_installed_list,
		app_control,
		user_list,group_list,get_user,
		share_list,
		privilege_list,
		user_unused,user_add,same_privilege,set_quota,set_privilege,
		set_user, list_quota, user_privilege,group_unused,sharefolder_names,
		group_add,get_group,group_privilege,set_group,
		get_user_by_app,set_user_by_app, get_app_by_user, set_app_by_user,
		get_aicontrol, set_aicontrol,
		start_findme,stop_findme,
		get_hardware,set_hardware,get_share_folder ,
		/* for pushbackup - start */
		check_pushbk_dir,
		get_pushbackup_sets,
		edit_pushbackup_sets,
		start_push_bk,
		get_push_bk_progress,
		stop_push_bk,
		remove_device,
		get_device_info,
		/* for pushbackup - end */
		get_error_log,
		check,
		wan,
		get_task_log,
		get_ftpbp_log,
		get_extbk_error_log,
		get_amzs3_error_log
	}

	/**
	 * Many names here repeat ones in actErrorType, but the two are separate types. For example,
	 * actType.valueOf("get_cifs") throws IllegalArgumentException because get_cifs exists only in
	 * actErrorType.
	 */
	public enum actType{
		suspend,restart,shutdown,
		login,logout,revive,get,set,
		simply_set,get_sets,edit_sets,sys,list, disconnect,disable,block,delete,net,
		get_task_list,get_a_task_info,get_a_task_progress,get_extbk_task_list,
		get_list,get_extbk_task_info,get_extbk_task_progress,
		check_dir,
		get_task_info,execute_a_task,stop_a_task,
		backup_now,executing_extbk_task,stop_extbk_task,exe_amzs3,stop_amzs3,get_amzs3_task_progress,
		run,abort,error,detail,progress,
		unused,add,same_privilege,set_quota,set_privilege,
		list_quota,privilege, names, start,stop, get_tree,
		check_pushbk_dir,
		get_pushbackup_sets,
		edit_pushbackup_sets,
		start_push_bk,
		get_push_bk_progress,
		stop_push_bk,
		remove_device,
		get_device_info,get_error_log,
		get_tree_list,
		check,wan,wan_ip,get_task_log,log,
		get_extbk_error_log,get_amzs3_error_log,get_enable,set_enable,check_avail,get_cloud_id
	}

	/**
	 * privilegeFrom.USER and accRightFrom.USER are different constants of different types and
	 * never compare equal.
	 */
	public enum privilegeFrom{
		APP,USER
	}

	public enum accRightFrom{
		USER,GROUP
	}

	/**
	 * valueOf is case-sensitive, so "nfs" finds nfs and "Nfs_Get_Enable" finds its own entry,
	 * while "NFS" throws IllegalArgumentException.
	 */
	public enum tabType{
		cifs,Nfs_Get_Enable,Nfs_Set_Enable,	general,webdav,webserver,
		Ethernet,Wifi,windows,mac,nfs,ftp,webdav_ssl,webserver_ssl,mysql,terminal,rsync,system,Liveupdate_status
	}

	/**
	 * COMPLETED is the only status this enum can hold.
	 */
	public enum wifiStatus{
		COMPLETED
	}

	public enum favoriteShowType{
		SHOW,EDIT,LOGIN
	}

	public enum netType{
		local,
		destination
	}

	/**
	 * NULL is an ordinary enum constant, not Java null: activityType.NULL != null, and its name()
	 * is "NULL".
	 */
	public enum activityType{
		SERVICES,SYSTEMINFORMATION,
		ONLINE,NOTIFY,LOG,ACCESS_CONTROL,
		BACKUP_RESTORE,AI_DOWNLOAD,ACTIVITY_MONITOR,
		APP_CENTRAL,AI_CAST,ONE_TOUCH_BACKUP,GENERAL,AI_SECURE,AI_DATA,
		AI_REMOTE,AI_MUSIC,AI_FOTO,AI_VIDEO,NULL
	}
}
