/*
 * Constants for firmware update settings: four schedule-type strings, of which Daily is the
 * default scheduleType in AdmUpdateSetting, and three status codes numbered 0 to 2.
 */
package com.velveza.aimaster.adm.settings.firmwareupdate.utils;

public class AdmUpdateDefine {
    public static final String SCHEDULE_DAILY = "Daily";
    public static final String SCHEDULE_MONTHLY = "Monthly";
    public static final String SCHEDULE_POWER_ON = "Power On";
    public static final String SCHEDULE_WEEKLY = "Weekly";


    /***
     * 檢查中,不可進行更新
     */
    public static final int STATUS_CHECKING = 0;

    /***
     * 可進行更新
     */
    public static final int STATUS_CAN_UPDATE = 1;

    /***
     * 已經最新版本,不可更新
     */
    public static final int STATUS_NEWEST = 2;
}
