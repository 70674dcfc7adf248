/*
 * Constant codes for how a schedule repeats (SCHEDULE_*) and for peak-pattern presets (TYPE_*),
 * plus four default patterns of 24 '0'/'1' characters.
 */
package com.velveza.aimaster.adm.settings.schedule.utils;

public class ScheduleDefine {
    public static final String DEFAULT_VALUE_ALL_OFF_PEAK = "111111111111111111111111";
    public static final String DEFAULT_VALUE_ALL_ON_PEAK = "000000000000000000000000";
    public static final String DEFAULT_VALUE_DAYTIME_OFF_PEAK = "000000001111111111000000";
    /**
     * Exact complement of the daytime pattern: eight '1's, ten '0's, then six '1's.
     */
    public static final String DEFAULT_VALUE_NIGHTTIME_OFF_PEAK = "111111110000000000111111";
    public static final int SCHEDULE_DAILY = 1;
    public static final int SCHEDULE_MONTHLY = 3;
    public static final int SCHEDULE_WEEKLY = 2;
    public static final int TYPE_ALL_OFF_PEAK = 3;
    public static final int TYPE_ALL_ON_PEAK = 2;
    public static final int TYPE_CUSTOM = 4;
    public static final int TYPE_DAYTIME_OFF_PEAK = 1;
    public static final int TYPE_NIGHTTIME_OFF_PEAK = 0;
}
