/*
 * Collects fixed strings for the date and time settings: display patterns for nine date formats, a
 * manual daylight-saving label, NTP host names with matching region labels, and update-frequency
 * values. Nothing here maps one group onto another, so any pairing of a region label with a host
 * name is made by the callers.
 */
package com.velveza.aimaster.adm.settings.datetime.utils;

public final class DateTimeDefine {
    public static final int $stable = 0;
    /**
     * With the private constructor below, this is the only instance; the constants are static, so
     * it is needed only where an object is expected.
     */
    public static final DateTimeDefine INSTANCE = new DateTimeDefine();
    public static final String DAY_LIGHT_TYPE_MANUAL = "Manual";
    /**
     * The formats are labels compared as text; handed to SimpleDateFormat, YYYY and DD would mean
     * week year and day of year.
     */
    public static final String DATE_FORMAT_TYPE_0 = "YYYY/MM/DD";
    public static final String DATE_FORMAT_TYPE_1 = "YYYY-MM-DD";
    public static final String DATE_FORMAT_TYPE_2 = "YYYY.MM.DD";
    public static final String DATE_FORMAT_TYPE_3 = "MM/DD/YYYY";
    public static final String DATE_FORMAT_TYPE_4 = "MM-DD-YYYY";
    public static final String DATE_FORMAT_TYPE_5 = "MM.DD.YYYY";
    public static final String DATE_FORMAT_TYPE_6 = "DD/MM/YYYY";
    public static final String DATE_FORMAT_TYPE_7 = "DD-MM-YYYY";
    public static final String DATE_FORMAT_TYPE_8 = "DD.MM.YYYY";
    public static final String NTP_SERVER_OTHER = "Other server";
    public static final String NTP_SERVER_WORLDWIDE = "pool.ntp.org";
    public static final String NTP_SERVER_ASIA = "asia.pool.ntp.org";
    public static final String NTP_SERVER_EUROPE = "europe.pool.ntp.org";
    public static final String NTP_SERVER_NORTH_AMERICA = "north-america.pool.ntp.org";
    public static final String NTP_SERVER_SOUTH_AMERICA = "south-america.pool.ntp.org";
    public static final String NTP_SERVER_OCEANIA = "oceania.pool.ntp.org";
    public static final String LOCAL_WORLDWIDE = "Worldwide";
    public static final String LOCAL_ASIA = "Asia";
    public static final String LOCAL_EUROPE = "Europe";
    public static final String LOCAL_NORTH_AMERICA = "North America";
    public static final String LOCAL_SOUTH_AMERICA = "South America";
    public static final String LOCAL_OCEANIA = "Oceania";
    public static final String UPDATE_FREQUENCY_DAILY = "daily";
    public static final String UPDATE_FREQUENCY_WEEKLY = "weekly";
    public static final String UPDATE_FREQUENCY_MONTHLY = "monthly";

    private DateTimeDefine() {}
}
