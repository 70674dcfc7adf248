/*
 * Holds the firmware auto-update settings that Gson reads from and writes to JSON. Because the
 * class has an implicit no-argument constructor, Gson runs the field initializers first, so a key
 * missing from the JSON keeps the default given here. Three fields also accept an alternate key,
 * letting either JSON form fill the same field, while serialization writes the main name. clone
 * gives a copy whose scalar fields can change independently of the original.
 */
package com.velveza.aimaster.adm.settings.firmwareupdate.bean;

import com.velveza.aimaster.adm.settings.firmwareupdate.utils.AdmUpdateDefine;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AdmUpdateSetting implements Cloneable {
    @SerializedName("installed_version")
    private String installedVersion;
    @SerializedName("last_update_time")
    private String lastUpdateTime;
    @SerializedName("nas_model")
    private String nasModel;
    /**
     * Starts true, so JSON without update_available_notification leaves notifications on.
     */
    @SerializedName("update_available_notification")
    private boolean notificationEnable = true;
    /**
     * Filled from either autoUpdateEnable or enable, and written back as autoUpdateEnable.
     */
    @SerializedName(value = "autoUpdateEnable", alternate = {"enable"})
    private boolean autoUpdateEnable = false;
    @SerializedName("scheduleType")
    private String scheduleType = AdmUpdateDefine.SCHEDULE_DAILY;
    /**
     * Read from weeklySelectedList or day_of_week; it stays null unless a setter or one of those
     * keys supplies a list, so readers can get null as well as an empty list.
     */
    @SerializedName(value = "weeklySelectedList", alternate = {"day_of_week"})
    private ArrayList<Integer> weeklySelectedList;
    @SerializedName(value = "monthSelectedList", alternate = {"day_of_month"})
    private ArrayList<Integer> monthSelectedList;
    /**
     * hour, minute and timeFormat start at 0, and their setters store any int without a range
     * check.
     */
    @SerializedName("hour")
    private int hour = 0;
    @SerializedName("minute")
    private int minute = 0;
    @SerializedName("timeFormat")
    private int timeFormat = 0;

    /**
     * Object.clone copies fields one by one, so the copy shares both list objects with the
     * original; adding a day to the clone's weekly list also changes this setting. The catch path
     * builds the copy through the setters and passes the same list references, giving the same
     * shallow result.
     */
    @Override
    public AdmUpdateSetting clone() {
        try {
            return (AdmUpdateSetting)super.clone();
        } catch (Exception e) {
            AdmUpdateSetting setting = new AdmUpdateSetting();
            setting.setInstalledVersion(this.installedVersion);
            setting.setNasModel(this.nasModel);
            setting.setLastUpdateTime(this.lastUpdateTime);
            setting.setNotificationEnable(this.notificationEnable);
            setting.setAutoUpdateEnable(this.autoUpdateEnable);
            setting.setScheduleType(this.scheduleType);
            setting.setWeeklySelectedList(this.weeklySelectedList);
            setting.setMonthSelectedList(this.monthSelectedList);
            setting.setHour(this.hour);
            setting.setMinute(this.minute);
            setting.setTimeFormat(this.timeFormat);
            return setting;
        }
    }

    public int getHour() {
        return hour;
    }

    public String getInstalledVersion() {
        return installedVersion;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public int getMinute() {
        return minute;
    }

    public ArrayList<Integer> getMonthSelectedList() {
        return monthSelectedList;
    }

    public String getNasModel() {
        return nasModel;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public ArrayList<Integer> getWeeklySelectedList() {
        return weeklySelectedList;
    }

    public boolean isAutoUpdateEnable() {
        return autoUpdateEnable;
    }

    public boolean isNotificationEnable() {
        return notificationEnable;
    }

    public void setAutoUpdateEnable(boolean autoUpdateEnable) {
        this.autoUpdateEnable = autoUpdateEnable;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setInstalledVersion(String installedVersion) {
        this.installedVersion = installedVersion;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonthSelectedList(ArrayList<Integer> monthSelectedList) {
        this.monthSelectedList = monthSelectedList;
    }

    public void setNasModel(String nasModel) {
        this.nasModel = nasModel;
    }

    public void setNotificationEnable(boolean notificationEnable) {
        this.notificationEnable = notificationEnable;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setWeeklySelectedList(ArrayList<Integer> weeklySelectedList) {
        this.weeklySelectedList = weeklySelectedList;
    }
}
