/*
 * Collects the fixed values the setup flow shares: date format patterns, clock and time-source
 * codes, sync frequencies, link aggregation mode names, NTP server choices, storage types, RAID
 * level tokens, device status tokens and a default account name. Apart from INSTANCE, every field
 * is a constant, and getDateFormatArray is the only method.
 */
package com.velveza.aimaster.initial.utilitiess;

/**
 * 初始化設置流程所使用的常數定義
 * */
public final class InitialDefine {

    public static final int $stable = 0;

    /**
     * These are compile-time constants, which Java copies into the classes that use them, so
     * changing a value means recompiling those classes.
     */
    public static final String DD_MM_YYYY_1 = "DD/MM/YYYY";

    public static final String DD_MM_YYYY_2 = "DD-MM-YYYY";

    public static final String DD_MM_YYYY_3 = "DD.MM.YYYY";

    /**
     * The int code groups overlap, so 0 can mean the 12-hour clock, daily frequency, capacity
     * storage or the mobile device source, depending on the field that holds it.
     */
    public static final int FORMAT_12_HOUR_CLOCK = 0;
    public static final int FORMAT_24_HOUR_CLOCK = 1;

    /**
     * Declared out of numeric order: daily is 0, weekly is 1 and monthly is 2.
     */
    public static final int FREQUENCY_DAILY = 0;
    public static final int FREQUENCY_MONTHLY = 2;
    public static final int FREQUENCY_WEEKLY = 1;

    public static final String MODE_802_3_AD = "802.3ad";

    public static final String MODE_ACTIVE_BACKUP = "Active-Backup";

    public static final String MODE_ADAPTIVE_LOAD_BALANCING = "Adaptive Load Balancing";

    public static final String MODE_ADAPTIVE_TRANSMIT_LOAD_BALANCING = "Adaptive Transmit Load Balancing";

    public static final String MODE_BROADCAST = "Broadcast";

    public static final String MODE_ROUND_ROBIN = "Round-Robin";

    public static final String MODE_XOR = "XOR";

    public static final String MM_DD_YYYY_1 = "MM/DD/YYYY";

    public static final String MM_DD_YYYY_2 = "MM-DD-YYYY";

    public static final String MM_DD_YYYY_3 = "MM.DD.YYYY";

    /**
     * Each NTP value is a pool host name followed by " -- " and a region label, so it is display
     * text rather than a bare host name.
     */
    public static final String NTP_SERVER_ASIA = "asia.pool.ntp.org -- Asia";

    public static final String NTP_SERVER_EUROPE = "europe.pool.ntp.org -- Europe";

    public static final String NTP_SERVER_NORTH_AMERICA = "north-america.pool.ntp.org -- North America";

    public static final String NTP_SERVER_OCEANIA = "oceania.pool.ntp.org -- Oceania";

    public static final String NTP_SERVER_SOUTH_AMERICA = "south-america.pool.ntp.org -- South America";

    public static final String NTP_SERVER_WORLDWIDE = "pool.ntp.org -- Worldwide";

    public static final int STORAGE_TYPE_BALANCED = 2;
    public static final int STORAGE_TYPE_CAPACITY = 0;
    public static final int STORAGE_TYPE_PROTECTION = 1;

    public static final int TYPE_MANUAL_SETTING = 1;
    public static final int TYPE_MOBILE_DEVICE = 0;
    public static final int TYPE_NTP_SERVER = 2;

    public static final String YYYY_MM_DD_1 = "YYYY/MM/DD";

    public static final String YYYY_MM_DD_2 = "YYYY-MM-DD";

    public static final String YYYY_MM_DD_3 = "YYYY.MM.DD";

    /**
     * JBOD maps to the token "linear". SINGLE, the default raidLevel in InitialSettings, is listed
     * last.
     */
    public static final String JBOD = "linear";

    public static final String RAID0 = "raid0";

    public static final String RAID1 = "raid1";

    public static final String RAID5 = "raid5";

    public static final String RAID6 = "raid6";

    public static final String RAID10 = "raid10";

    public static final String SINGLE = "single";

    /**
     * The status tokens are lowercase words with no separators, and comparing them with
     * String.equals is case-sensitive.
     */
    public static final String STATUS_EMPTY_SLOT = "slotempty";
    public static final String STATUS_INITIALIZING = "initializing";
    public static final String STATUS_INSTALLING = "installing";
    public static final String STATUS_NO_SYSTEM_DISK = "nosysdisk";
    public static final String STATUS_NO_SYSTEM_IMAGE = "nosysimage";
    public static final String STATUS_UNINITIALIZED = "uninitialized";

    /**
     * InitialSettings does not use this value as its account default; that field starts as an
     * empty string.
     */
    public static final String DEFAULT_ACCOUNT = "admin";

    /**
     * The single shared instance behind the private constructor, used to reach getDateFormatArray,
     * which is not static.
     */
    public static final InitialDefine INSTANCE = new InitialDefine();

    private InitialDefine() {
    }

    /**
     * Builds a new nine-element array on each call, so callers can change it freely. The order is
     * year-first, then month-first, then day-first, each with slash, dash and dot, so index 4
     * gives MM-DD-YYYY.
     */
    public final String[] getDateFormatArray() {
        return new String[]{YYYY_MM_DD_1, YYYY_MM_DD_2, YYYY_MM_DD_3, MM_DD_YYYY_1, MM_DD_YYYY_2, MM_DD_YYYY_3, DD_MM_YYYY_1, DD_MM_YYYY_2, DD_MM_YYYY_3};
    }
}
