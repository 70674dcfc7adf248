/*
 * Constant codes for connection protocols and block durations, shared through static fields. The
 * companion holds no members.
 */
package com.velveza.aimaster.adm.onlineuser.utilities;



public final class OnlineUserDefine {
    public static final int $stable = 0;
    public static final int PROTOCOL_AFP = 0;
    public static final int PROTOCOL_FTP = 1;
    public static final int PROTOCOL_HTTP = 2;
    public static final int PROTOCOL_ISCSI = 3;
    public static final int PROTOCOL_RSYNC = 4;
    public static final int PROTOCOL_SAMBA = 5;
    /**
     * Protocol codes are the distinct integers zero to eight, but declaration order is not numeric
     * order: SSH is 6, WEB_DAV 7 and SFTP 8.
     */
    public static final int PROTOCOL_SFTP = 8;
    public static final int PROTOCOL_SSH = 6;
    public static final int PROTOCOL_WEB_DAV = 7;
    /**
     * Block durations are strings, with "0" naming the forever case.
     */
    public static final String BLOCK_TIME_FOREVER = "0";
    public static final String BLOCK_TIME_ONE_DAY = "1";
    public static final String BLOCK_TIME_TWO_DAY = "2";
    public static final String BLOCK_TIME_THREE_DAY = "3";
    public static final String BLOCK_TIME_ONE_WEEK = "4";
    public static final String BLOCK_TIME_ONE_MONTH = "5";
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
