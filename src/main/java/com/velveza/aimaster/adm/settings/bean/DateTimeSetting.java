/*
 * Holds device date, time, time-format and NTP synchronization settings, with most fields mapped
 * to JSON keys through JsonKey. dateTime and timeZoneSetting carry no key and are filled
 * separately through their setters. Every setter changes only its own field, so nothing keeps
 * time, the separate date and time parts and dateTime consistent with each other. clone gives a
 * shallow copy for editing a working copy.
 */
package com.velveza.aimaster.adm.settings.bean;

import unnamed.JsonKey;

/**
 * Cloneable is what lets the super.clone call below succeed instead of throwing
 * CloneNotSupportedException.
 */
public class DateTimeSetting implements Cloneable {

    /**
     * The minute
     */
    @JsonKey("Minute")
    private int minute;
    /**
     * The hour
     */
    @JsonKey("Hour")
    private int hour;
    /**
     * The day
     */
    @JsonKey("Mday")
    private int day;
    /**
     * The month
     */
    @JsonKey("Month")
    private int month;
    /**
     * The year
     */
    @JsonKey("Year")
    private int year;
    /**
     * The second
     */
    @JsonKey("Second")
    private int second;
    /**
     * The time
     */
    @JsonKey("Time")
    private int time;
    /**
     * Whether synchronization with the NTP server is enabled
     */
    @JsonKey("IsEnabled")
    private int enableSynchronizeNTPServer;
    /**
     * Address of NTP server
     */
    @JsonKey("Server")
    private String NTPServer;
    /**
     * Time synchronization frequency
     */
    @JsonKey("Interval")
    private String frequency;
    /**
     * Format of time
     */
    @JsonKey("TimeFormat")
    private int timeFormat;
    /**
     * Format of date
     */
    @JsonKey("DateFormat")
    private int dateFormat;
    /**
     * Time zone
     */
    @JsonKey("Timezone")
    private String timeZone;
    /**
     * Date time string
     */
    private String dateTime;
    /**
     * Time zone setting
     */
    private TimeZoneSetting timeZoneSetting;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields one by one: the ints and String references are copied, but
        // timeZoneSetting stays the same object, so changes made through one copy's
        // TimeZoneSetting show in the other. Callers must cast the result.
        return super.clone();
    }

    public int getDateFormat() {
        return dateFormat;
    }

    public String getDateTime() {
        return dateTime;
    }

    /**
     * The day of month is stored under the "Mday" key, not "Day".
     */
    public int getDay() {
        return day;
    }

    /**
     * Returned as the raw int read from "IsEnabled", not converted to a boolean.
     */
    public int getEnableSynchronizeNTPServer() {
        return enableSynchronizeNTPServer;
    }

    /**
     * Unlike the other numeric settings, the interval is kept as a String from the "Interval" key.
     */
    public String getFrequency() {
        return frequency;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public String getNTPServer() {
        return NTPServer;
    }

    public int getSecond() {
        return second;
    }

    /**
     * time is a field of its own; it is not computed from the year, month, day, hour, minute or
     * second fields.
     */
    public int getTime() {
        return time;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public String getTimeZone() {
        return timeZone;
    }

    /**
     * No JsonKey on this field, so its value comes only from setTimeZoneSetting, and it is shared
     * with clones.
     */
    public TimeZoneSetting getTimeZoneSetting() {
        return timeZoneSetting;
    }

    public int getYear() {
        return year;
    }

    public void setDateFormat(int dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEnableSynchronizeNTPServer(int enableSynchronizeNTPServer) {
        this.enableSynchronizeNTPServer = enableSynchronizeNTPServer;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNTPServer(String NTPServer) {
        this.NTPServer = NTPServer;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTimeZoneSetting(TimeZoneSetting timeZoneSetting) {
        this.timeZoneSetting = timeZoneSetting;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
