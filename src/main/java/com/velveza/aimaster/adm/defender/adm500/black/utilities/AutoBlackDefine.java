/*
 * Holds the fixed codes of the auto-block feature as string and int constants, with one shared
 * instance and no other state. Service names are plain strings, some upper case and some lower
 * case, so they must be matched exactly. Attempt, period and block-time choices are stored as
 * small int codes, not as the counts or durations in their names. The order of the codes does not
 * follow the size of the values they name, so a setting can be compared with a constant but not
 * ranked against one.
 */
package com.velveza.aimaster.adm.defender.adm500.black.utilities;

public final class AutoBlackDefine {
    /**
     * The one shared instance; the private constructor keeps any other from being made.
     */
    public static final AutoBlackDefine INSTANCE = new AutoBlackDefine();

    /**
     * Version tags kept as strings, so they compare by exact text, not by numeric order.
     */
    public static final String VERSION_1_0_0 = "1.0.0";
    public static final String VERSION_1_0_1 = "1.0.1";

    /* Service */
    public static final String SERVICE_ADM = "ADM";
    /**
     * Service keys keep their exact case, for example "ADM" and "sftp", so a lookup with a
     * different case finds nothing.
     */
    public static final String SERVICE_ACC = "ACC";
    public static final String SERVICE_SFTP = "sftp";
    public static final String SERVICE_SSH = "ssh";
    public static final String SERVICE_FTP = "ftp";
    public static final String SERVICE_AFP = "afp";
    public static final String SERVICE_SAMBA = "samba";
    public static final String SERVICE_MAIL_SERVER = "mailserver";
    public static final String SERVICE_WEB_DAV = "webdav";
    public static final String SERVICE_VPN_SERVER = "vpnserver";
    public static final String SERVICE_RSYNC = "Rsync";

    /* Package */
    public static final String PACKAGE_VPN_SERVER = "user-vpn-server";

    /* Attempt */
    public static final int ATTEMPT_3_TIMES = 0;
    public static final int ATTEMPT_5_TIMES = 1;
    public static final int ATTEMPT_10_TIMES = 2;
    public static final int ATTEMPT_20_TIMES = 3;
    public static final int ATTEMPT_30_TIMES = 4;
    /**
     * Attempt codes are indexes, not counts: 30 times is code 4 and 4 times is code 5, so a bigger
     * code does not mean more attempts.
     */
    public static final int ATTEMPT_4_TIMES = 5;
    public static final int ATTEMPT_6_TIMES = 6;
    public static final int ATTEMPT_7_TIMES = 7;
    public static final int ATTEMPT_8_TIMES = 8;
    public static final int ATTEMPT_9_TIMES = 9;

    /* Period */
    public static final int PERIOD_1_MINUTE = 0;
    public static final int PERIOD_5_MINUTES = 1;
    public static final int PERIOD_10_MINUTES = 2;
    public static final int PERIOD_30_MINUTES = 3;
    /**
     * Period codes are indexes too: 30 minutes is code 3 and 2 minutes is code 4.
     */
    public static final int PERIOD_2_MINUTES = 4;
    public static final int PERIOD_3_MINUTES = 5;
    public static final int PERIOD_4_MINUTES = 6;
    public static final int PERIOD_20_MINUTES = 7;

    /* Time */
    public static final int TIME_FOREVER = 0;
    /**
     * Block-time codes start with TIME_FOREVER at 0 and jump from 1 month (code 5) to 1 minute
     * (code 6), so a code says nothing about the length of the block.
     */
    public static final int TIME_1_DAY = 1;
    public static final int TIME_2_DAYS = 2;
    public static final int TIME_3_DAYS = 3;
    public static final int TIME_1_WEEK = 4;
    public static final int TIME_1_MONTH = 5;
    public static final int TIME_1_MINUTE = 6;
    public static final int TIME_5_MINUTES = 7;
    public static final int TIME_10_MINUTES = 8;
    public static final int TIME_30_MINUTES = 9;
    public static final int TIME_1_HOUR = 10;
    public static final int TIME_3_HOURS = 11;
    public static final int TIME_6_HOURS = 12;
    public static final int TIME_12_HOURS = 13;

    public static final int $stable = 0;

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private AutoBlackDefine() {
    }
}
