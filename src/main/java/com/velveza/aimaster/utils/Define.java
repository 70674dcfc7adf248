/*
 * Gathers shared constants: keys, status and state tokens, punctuation and unit strings, mode
 * names, weekday codes, delays, size thresholds, sleep times and access-right codes. The class
 * holds no behaviour. Each field is a compile-time constant, so Java copies its value into every
 * class that uses it, and those classes must be recompiled after a value changes. String values
 * match case-sensitively under equals, so the value's spelling and case count, not the constant's
 * name.
 */
package com.velveza.aimaster.utils;

public class Define {

    /**
     * Several values differ from their constant names (PREF_LOGIN here,
     * ADM_UPDATE_VERSION_USER_CONFIRM and ADM_OVERVIEW below), so search by value when matching
     * against other code.
     */
    public static final String PREF_KEY_LOGIN = "PREF_LOGIN";
    public static final String PREF_KEY_LOGIN_STAY_SIGN_IN = "PREF_LOGIN_STAY_SIGN_IN";
    public static final String KEY_SHOW_ADM_VERSION_WARNING = "KEY_SHOW_ADM_VERSION_WARNING";
    public static final String KEY_PHP_7_NOT_SUPPORTED_TIPS = "KEY_PHP_7_NOT_SUPPORTED_TIPS";
    public static final String KEY_ADM_UPDATE_VERSION_USER_CONFIRM = "ADM_UPDATE_VERSION_USER_CONFIRM";
    public static final String KEY_APP_CENTRAL_SORT = "APP_CENTRAL_SORT";
    public static final String KEY_REQUESTED = "KEY_REQUESTED";
    public static final String NAME_ADM_UPDATE_VERSION = "ADM_UPDATE_VERSION";
    public static final String NAME_ADM_SORT_RULE = "ADM_SORT_RULE";
    public static final String NAME_HINT_RECORD = "HINT_RECORD";
    public static final String NAME_SECURITY = "NAME_SECURITY";
    public static final String KEY_FIRST_SHOW = "KEY_FIRST_SHOW";
    public static final String KEY_REPEAT_DISPLAY = "KEY_REPEAT_DISPLAY";
    public static final String KEY_NEW_MAJOR_VERSION = "KEY_NEW_MAJOR_VERSION";
    public static final String KEY_SHOW_HINT_ADM_OVERVIEW = "ADM_OVERVIEW";
    public static final String KEY_SHOW_HINT_ADM_SETTINGS = "ADM_SETTINGS";
    public static final String KEY_SHOW_HINT_ADM_EJECT_EXTERNAL_DEVICES = "ADM_EJECT_EXTERNAL_DEVICES";
    public static final String ICON_BACK = "ICON_BACK";
    public static final String ICON_CANCEL = "ICON_CANCEL";
    public static final String QUESTION_MARK = "?";
    public static final int STATUS_QUEUE_SIZE = 10;
    public static final String BUZZER_STATUS_POWER_ON = "power_on";
    public static final String BUZZER_STATUS_POWER_OFF = "power_off";
    public static final String BUZZER_STATUS_RESTART = "restart";
    public static final String BUZZER_STATUS_ERROR = "error";
    public static final String BUZZER_STATUS_WARNING = "warning";
    public static final String HTTP = "http";
    /**
     * Same value as BUZZER_STATUS_ERROR, so one "error" string equals both.
     */
    public static final String ERROR = "error";
    public static final String TRUE = "true";
    public static final String SLASH = "/";
    /**
     * Lengths are kept as strings, so numeric checks need Integer.parseInt first; for example,
     * "32" becomes 32.
     */
    public static final String PASSWORD_MAX_LENGTH = "32";
    public static final String PASSWORD_MIN_LENGTH = "6";
    public static final String DEFAULT_USER_PASSWORD = ")(*&^%$#@!~";
    public static final String ADM = "ADM";
    public static final String VELVEZA = "NASCORP";
    public static final String APPS = "Apps";
    /**
     * The usage, speed and volume-size defaults are the string "0", while DEFAULT_VALUE is a
     * two-dash placeholder; all of them are strings, not numbers.
     */
    public static final String DEFAULT_USAGE_PERCENT = "0";
    public static final String DEFAULT_VALUE = "--";
    public static final String DEFAULT_TRANSPORT_SPEED = "0";
    public static final String DEFAULT_LIMIT_VOLUME_SIZE = "0";
    public static final String TYPE_VOLUME = "volume";
    public static final String FILE_SYSTEM_TYPE_EXT4 = "ext4";
    public static final String FILE_SYSTEM_TYPE_BTRFS = "btrfs";
    public static final String UNIT_MB = "MB";
    public static final String UNIT_GB = "GB";
    public static final String UNIT_TB = "TB";
    public static final String AT = "@";
    public static final String SPACE = " ";
    /**
     * State values are all lower-case. STATE_ACTIVE is "active" while STATUS_ACTIVE below is
     * "Active", and equals tells them apart.
     */
    public static final String STATE_HEALTHY = "healthy";
    public static final String STATE_CHECKING = "checking";
    public static final String STATE_DEGRADED = "degraded";
    public static final String STATE_CORRUPTED = "corrupted";
    public static final String STATE_PROTECTED = "protected";
    public static final String STATE_FAILED = "failed";
    public static final String STATE_CREATING = "creating";
    public static final String STATE_MIGRATING = "migrating";
    public static final String STATE_APPENDING = "appending";
    public static final String STATE_LOCKED = "locked";
    public static final String STATE_ACTIVE = "active";
    public static final String STATE_INACTIVE = "inactive";
    /**
     * These short tokens are spelled differently from the constant names, for example fsiniting
     * and fsexpanding.
     */
    public static final String STATE_FILE_SYSTEM_INITIALING = "fsiniting";
    public static final String STATE_FILE_SYSTEM_EXPANDING = "fsexpanding";
    public static final String STATE_RECOVERING = "recovering";
    public static final String STATE_RESYNCING = "resyncing";
    /**
     * A full phrase with spaces, unlike the single-word states around it.
     */
    public static final String STATE_CAN_NOT_RETRIEVE = "Cannot retrieve information";
    public static final String STATUS_ACTIVE = "Active";
    public static final String STATUS_BACKING_UP = "Backing up";
    public static final String STATUS_ABORTED = "Aborted";
    public static final String STATUS_ERROR = "Error";
    public static final String STATUS_FINISHED = "Finished";
    public static final String STATUS_NORMAL = "normal";
    public static final String STATUS_BAD = "bad";
    public static final String STATUS_GOOD = "good";
    /**
     * Same value as MODE_CUSTOM, so one "custom" string matches both.
     */
    public static final String LED_MODE_CUSTOM = "custom";
    public static final String LED_MODE_NIGHT = "night";
    public static final String LED_MODE_SCHEDULE = "schedule";
    public static final String LED_STATE_STATUS = "status";
    /**
     * The disk LED value is hdd, not disk.
     */
    public static final String LED_STATE_DISK = "hdd";
    public static final String LED_STATE_LAN = "lan";
    public static final String LED_STATE_BACKUP = "backup";
    public static final String LED_STATE_POWER = "power";
    public static final String USER_TYPE_LOCAL = "local";
    public static final String USER_TYPE_AD = "ad";
    public static final String USER_TYPE_LDAP = "ldap";
    public static final String PERCENT_UNIT = "%";
    public static final String UPLOAD = "upload";
    /**
     * MODE_FIX holds "fixed", not "fix".
     */
    public static final String MODE_FIX = "fixed";
    public static final String MODE_LOW = "low";
    public static final String MODE_MEDIUM = "medium";
    public static final String MODE_HIGH = "high";
    public static final String MODE_AUTO = "auto";
    public static final String MODE_CUSTOM = "custom";
    /**
     * Days run from Monday = "1" to Sunday = "7". This matches java.time.DayOfWeek.getValue() as a
     * string, but not Calendar.DAY_OF_WEEK, where Sunday is 1.
     */
    public static final String WEEKS_MONDAY = "1";
    public static final String WEEKS_TUESDAY = "2";
    public static final String WEEKS_WEDNESDAY = "3";
    public static final String WEEKS_THURSDAY = "4";
    public static final String WEEKS_FRIDAY = "5";
    public static final String WEEKS_SATURDAY = "6";
    public static final String WEEKS_SUNDAY = "7";
    public static final String NETWORK_TYPE_WIFI = "WIFI";
    public static final String NETWORK_TYPE_LAN = "LAN";
    public static final String DOT = ".";
    public static final String EQUAL_MARK = "=";
    /**
     * HYPHEN and COLON carry a space on each side, while the _HALF_WIDTH forms are the bare
     * character; for example, "a" + HYPHEN + "b" gives "a - b".
     */
    public static final String HYPHEN = " - ";
    public static final String HYPHEN_HALF_WIDTH = "-";
    public static final String COLON = " : ";
    public static final String COLON_HALF_WIDTH = ":";
    public static final String TYPE_MY_ARCHIVE = "MyArchive";
    public static final String NAME_REQUEST_NOTIFICATION_PERMISSION = "REQUEST_NOTIFICATION_PERMISSION";
    public static final String CHANNEL_ID = "aimaster_channel_id";
    public static final String CHANNEL_NAME = "NasPilot";
    /**
     * Holds a single double-quote character; the backslash is only the Java escape.
     */
    public static final String QUOTATION_MARK = "\"";
    public static final String NAME_TAB_SORT_RULE = "TAB_SORT_RULE";
    public static final String NAME_KEY_WEB_CENTER = "NAME_KEY_WEB_CENTER";
    public static final String SQUARE_BRACKETS_LEFT = "[";
    public static final String SQUARE_BRACKETS_RIGHT = "]";
    public static final String PARENTHESES_LEFT = "(";
    public static final String PARENTHESES_RIGHT = ")";
    public static final String CURLY_BRACKETS_LEFT = "{";
    public static final String CURLY_BRACKETS_RIGHT = "}";
    public static final String COMMA = ",";
    public static final String GROUP_USERS_NAME = "users";
    /**
     * Group ids are the numeric strings 999 and 100, kept apart from the group name "users".
     */
    public static final String GROUP_ADMINISTRATOR = "999";
    public static final String GROUP_USERS = "100";
    public static final String GREATER_THAN = ">";
    /**
     * Delays are in milliseconds: 5000 is 5 seconds and 2000 is 2 seconds.
     */
    public static final int POLLING_DELAY_MILLI_SECOND = 5000;
    public static final int REFRESH_DELAY_MILLI_SECOND = 2000;
    /**
     * The leading exclamation mark is part of each value, so matches must include it.
     */
    public static final String NAME_SCANNING = "!Scanning";
    public static final String NAME_OTHERS = "!Others";
    public static final String NAME_SYSTEM_RESERVED = "System Reserved";
    /**
     * 1048576 is 1024 × 1024, one factor of 1024 above the MB ceiling, and VOLUME_SIZE_MAX 1024000
     * is 1000 × 1024.
     */
    public static final long VOLUME_SIZE_UNIT_MB_CEILING = 1024L;
    public static final long VOLUME_SIZE_UNIT_GB_CEILING = 1048576L;
    public static final long VOLUME_SIZE_MAX = 1024000L;
    /**
     * The text codes pair by name with the ints 1 to 3; RIGHT_TYPE_DEFAULT (0) has no text form.
     */
    public static final String RIGHT_TYPE_READ_ONLY_TEXT = "RO";
    public static final String RIGHT_TYPE_READ_WRITE_TEXT = "RW";
    public static final String RIGHT_TYPE_DENY_ACCESS_TEXT = "DA";
    public static final int RIGHT_TYPE_DEFAULT = 0;
    public static final int RIGHT_TYPE_READ_ONLY = 1;
    public static final int RIGHT_TYPE_READ_WRITE = 2;
    public static final int RIGHT_TYPE_DENY_ACCESS = 3;

    /**
     * Zero stands for never, and the other values match the minutes in their names.
     * SLEEP_TIME_1_HOUR is 1 and SLEEP_TIME_60_MINUTES is 60, so the two are different values.
     */
    public static final int SLEEP_TIME_NEVER = 0;
    public static final int SLEEP_TIME_5_MINUTES = 5;
    public static final int SLEEP_TIME_10_MINUTES = 10;
    public static final int SLEEP_TIME_15_MINUTES = 15;
    public static final int SLEEP_TIME_30_MINUTES = 30;
    public static final int SLEEP_TIME_60_MINUTES = 60;
    public static final int SLEEP_TIME_1_HOUR = 1;
    public static final int SLEEP_TIME_90_MINUTES = 90;
    public static final int SLEEP_TIME_120_MINUTES = 120;

}
