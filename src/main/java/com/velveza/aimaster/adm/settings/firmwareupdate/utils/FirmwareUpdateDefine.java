/*
 * Constants for firmware updates: string statuses and schedule names, int day codes for weekly
 * schedules, update option codes and check-status codes. The private constructor leaves INSTANCE
 * as the only instance.
 */
package com.velveza.aimaster.adm.settings.firmwareupdate.utils;

public final class FirmwareUpdateDefine {
    public final static FirmwareUpdateDefine INSTANCE = new FirmwareUpdateDefine();

    /* New firmware information status */
    public final static String STATUS_NONE = "none";
    public final static String STATUS_RAID_RESHAPING = "raid reshaping";

    /* Schedule types */
    public final static String SCHEDULE_POWER_ON = "Power On";
    public final static String SCHEDULE_DAILY = "Daily";
    public final static String SCHEDULE_WEEKLY = "Weekly";
    public final static String SCHEDULE_MONTHLY = "Monthly";

    /* Weekly schedule days */
    public final static int WEEKLY_MONDAY = 1;
    public final static int WEEKLY_TUESDAY = 2;
    public final static int WEEKLY_WEDNESDAY = 3;
    public final static int WEEKLY_THURSDAY = 4;
    public final static int WEEKLY_FRIDAY = 5;
    public final static int WEEKLY_SATURDAY = 6;
    /**
     * Sunday has two codes, 0 here and 7 in WEEKLY_WEB_SUNDAY, while Monday to Saturday are 1 to 6
     * in both, so compare a day against the code its source uses.
     */
    public final static int WEEKLY_SUNDAY = 0;
    public final static int WEEKLY_WEB_SUNDAY = 7;

    /* Update Options */
    public final static int OPTION_UPDATE_NOW = 0;
    public final static int OPTION_KEEP_VERSION = 1;

    public final static int STATUS_CHECKING = 0;
    public final static int STATUS_CAN_UPDATE = 1;
    public final static int STATUS_NEWEST = 2;

    public final static int $stable = 0;

    private FirmwareUpdateDefine() {

    }
}
