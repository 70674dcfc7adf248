/*
 * Energy and sleep options of the device, read from and written to JSON by Gson through the
 * SerializedName keys: a time-period switch with start and end hour and minute, internal and
 * external disk times, a disk hibernation log switch, date and time formats and a sleep time. All
 * of these are ints with plain getters and setters, and clone returns a copy of every field.
 */
package com.velveza.aimaster.adm.settings.bean;

import com.google.gson.annotations.SerializedName;

public class EnergyControlSetting implements Cloneable{
    /**
     * Without SerializedName, Gson maps this field under its own name, isSupportSleepMode; it
     * starts false and stays false when that key is absent from the JSON.
     */
    private boolean isSupportSleepMode = false;

    /**
     * The int fields have no initializer, so each stays 0 until set or until Gson finds its key;
     * e.g. JSON without hour_end leaves endHourTime at 0.
     */
    @SerializedName("Enable_TimePeriod")
    private int enableTimePeriod;
    @SerializedName("hour_start")
    private int startHourTime;
    @SerializedName("hour_end")
    private int endHourTime;
    @SerializedName("minute_start")
    private int startMinuteTime;
    @SerializedName("minute_end")
    private int endMinuteTime;
    @SerializedName("internal_hdd")
    private int internalDiskTime;

    @SerializedName("external_hdd")
    private int externalDiskTime;

    @SerializedName("Enable_HddResumeLog")
    private int enableDiskHibernationLog;

    @SerializedName("DateFormat")
    private int dateFormat;

    @SerializedName("TimeFormat")
    private int timeFormat;

    /**
     * The JSON key is Time_Sleep; the Java name sleepTime does not appear in the JSON.
     */
    @SerializedName("Time_Sleep")
    private int sleepTime;

    public boolean isSupportSleepMode() {
        return isSupportSleepMode;
    }

    public void setSupportSleepMode(boolean supportSleepMode) {
        isSupportSleepMode = supportSleepMode;
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public int getEnableTimePeriod() {
        return enableTimePeriod;
    }

    public void setEnableTimePeriod(int enableTimePeriod) {
        this.enableTimePeriod = enableTimePeriod;
    }

    public int getStartHourTime() {
        return startHourTime;
    }

    public void setStartHourTime(int startHourTime) {
        this.startHourTime = startHourTime;
    }

    public int getEndHourTime() {
        return endHourTime;
    }

    public void setEndHourTime(int endHourTime) {
        this.endHourTime = endHourTime;
    }

    public int getStartMinuteTime() {
        return startMinuteTime;
    }

    public void setStartMinuteTime(int startMinuteTime) {
        this.startMinuteTime = startMinuteTime;
    }

    public int getEndMinuteTime() {
        return endMinuteTime;
    }

    public void setEndMinuteTime(int endMinuteTime) {
        this.endMinuteTime = endMinuteTime;
    }

    public int getInternalDiskTime() {
        return internalDiskTime;
    }

    public void setInternalDiskTime(int internalDiskTime) {
        this.internalDiskTime = internalDiskTime;
    }

    public int getExternalDiskTime() {
        return externalDiskTime;
    }

    public void setExternalDiskTime(int externalDiskTime) {
        this.externalDiskTime = externalDiskTime;
    }

    public int getEnableDiskHibernationLog() {
        return enableDiskHibernationLog;
    }

    public void setEnableDiskHibernationLog(int enableDiskHibernationLog) {
        this.enableDiskHibernationLog = enableDiskHibernationLog;
    }

    public int getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(int dateFormat) {
        this.dateFormat = dateFormat;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    /**
     * The superclass is Object and the class implements Cloneable, so this returns a
     * field-by-field copy; every field is a primitive, so the copy shares no state with the
     * original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
