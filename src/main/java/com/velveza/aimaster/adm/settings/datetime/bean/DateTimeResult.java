/*
 * Holds one date and time settings response that Gson fills from JSON: timezone, time server, date
 * and time parts, display formats, an enabled flag, an interval, and success and restart flags.
 * Each field's JSON key comes from its @SerializedName annotation, not from the Java field name.
 * So a field can be renamed freely, but changing an annotation changes which key is read. The
 * getters and setters only read and write the fields, with no checks.
 */
package com.velveza.aimaster.adm.settings.datetime.bean;

import com.google.gson.annotations.SerializedName;

public class DateTimeResult {

    @SerializedName("Timezone")
    private String timezone;

    @SerializedName("Server")
    private String server;

    /**
     * Date and time parts, formats and the enabled flag are floats, so Gson accepts both 5 and 5.0
     * for them; callers that need whole numbers must cast, and a cast truncates, so 5.9 becomes 5.
     */
    @SerializedName("Year")
    private float year;

    @SerializedName("Month")
    private float month;

    /**
     * The JSON key is "Mday", but the value is stored and exposed as day.
     */
    @SerializedName("Mday")
    private float day;

    @SerializedName("Hour")
    private float hour;

    @SerializedName("Minute")
    private float minute;

    @SerializedName("Second")
    private float second;

    @SerializedName("TimeFormat")
    private float timeFormat;

    @SerializedName("DateFormat")
    private float dateFormat;

    /**
     * This flag is a float, not a boolean, so it is read as a number.
     */
    @SerializedName("IsEnabled")
    private float isEnabled;

    @SerializedName("Interval")
    private String interval;

    @SerializedName("success")
    private boolean success;

    /**
     * This key is in snake case, unlike the other capitalised keys, so the annotation must match
     * that spelling exactly.
     */
    @SerializedName("restart_lighttpd")
    private boolean restartLighttpd;

    public String getTimezone() {
        return timezone;
    }

    public String getServer() {
        return server;
    }

    public float getYear() {
        return year;
    }

    public float getMonth() {
        return month;
    }

    public float getDay() {
        return day;
    }

    public float getHour() {
        return hour;
    }

    public float getMinute() {
        return minute;
    }

    public float getSecond() {
        return second;
    }

    public float getTimeFormat() {
        return timeFormat;
    }

    public float getDateFormat() {
        return dateFormat;
    }

    public float getIsEnabled() {
        return isEnabled;
    }

    public String getInterval() {
        return interval;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isRestartLighttpd() {
        return restartLighttpd;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setYear(float year) {
        this.year = year;
    }

    public void setMonth(float month) {
        this.month = month;
    }

    public void setDay(float day) {
        this.day = day;
    }

    public void setHour(float hour) {
        this.hour = hour;
    }

    public void setMinute(float minute) {
        this.minute = minute;
    }

    public void setSecond(float second) {
        this.second = second;
    }

    public void setTimeFormat(float timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setDateFormat(float dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setIsEnabled(float isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setRestartLighttpd(boolean restartLighttpd) {
        this.restartLighttpd = restartLighttpd;
    }
}
