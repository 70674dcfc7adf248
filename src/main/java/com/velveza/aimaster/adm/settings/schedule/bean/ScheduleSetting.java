/*
 * Holds one schedule configuration that Gson maps to and from JSON through the @SerializedName
 * keys, with a nested Schedule carrying one string per weekday. clone() returns a copy whose
 * weeklySelectedList and monthSelectedList are new ArrayLists holding the same Integer elements,
 * so adding to or removing from the copy's lists leaves the original's lists untouched. If
 * super.clone() throws, a second path builds the copy from a new instance through the getters and
 * setters and clones the nested Schedule as well.
 */
package com.velveza.aimaster.adm.settings.schedule.bean;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ScheduleSetting implements Cloneable {

    @Override
    public ScheduleSetting clone() {
        // Object.clone() copies every field as is, so the copy at first shares both lists and the
        // Schedule with this object; the lists are replaced below, the Schedule reference is not.
        try {
            ScheduleSetting copy = (ScheduleSetting) super.clone();
            // A null list stays null in the copy; only a non-null list gets a new ArrayList.
            if (weeklySelectedList != null) {
                copy.setWeeklySelectedList(new ArrayList<>(weeklySelectedList));
            }
            if (monthSelectedList != null) {
                copy.setMonthSelectedList(new ArrayList<>(monthSelectedList));
            }
            return copy;
        } catch (Exception e) {
            // Fallback for cases where clone is not perfectly supported or fails.
        }

        // Reached only when the try block throws; the copy is then assembled field by field on a
        // fresh instance.
        ScheduleSetting scheduleSetting = new ScheduleSetting();
        // This path dereferences getSchedule() directly, so it needs a non-null schedule.
        scheduleSetting.setSchedule(getSchedule().clone());
        scheduleSetting.setEnableSchedule(isEnableSchedule());
        scheduleSetting.setEnableRefreshSizeSchedule(getEnableRefreshSizeSchedule());
        scheduleSetting.setBootUpRefresh(getBootUpRefresh());
        scheduleSetting.setScheduleType(getScheduleType());
        scheduleSetting.setTimeFormat(getTimeFormat());
        if (weeklySelectedList != null) {
            scheduleSetting.setWeeklySelectedList(new ArrayList<>(weeklySelectedList));
        }
        if (monthSelectedList != null) {
            scheduleSetting.setMonthSelectedList(new ArrayList<>(monthSelectedList));
        }
        scheduleSetting.setHour(getHour());
        scheduleSetting.setMinute(getMinute());
        scheduleSetting.setFinishTime(getFinishTime());
        scheduleSetting.setDuration(getDuration());
        return scheduleSetting;
    }

    /**
     * Gson maps each day field to its three-letter key, for example friday to "fri".
     */
    public static class Schedule implements Cloneable {
        @SerializedName("fri") private String friday;
        @SerializedName("mon") private String monday;
        @SerializedName("sat") private String saturday;
        @SerializedName("sun") private String sunday;
        @SerializedName("thu") private String thursday;
        @SerializedName("tue") private String tuesday;
        @SerializedName("wed") private String wednesday;

        @Override
        public Schedule clone() {
            try {
                // Object.clone() copies the seven String references, and since Strings are
                // immutable the copy cannot be changed through the original.
                return (Schedule) super.clone();
            } catch (Exception e) {
                // Fallback for cases where clone is not perfectly supported or fails.
            }
            Schedule schedule = new Schedule();
            schedule.setSunday(getSunday());
            schedule.setMonday(getMonday());
            schedule.setTuesday(getTuesday());
            schedule.setWednesday(getWednesday());
            schedule.setTuesday(getTuesday());
            schedule.setFriday(getFriday());
            schedule.setSaturday(getSaturday());
            return schedule;
        }

        public String getFriday() { return friday; }
        public String getMonday() { return monday; }
        public String getSaturday() { return saturday; }
        public String getSunday() { return sunday; }
        public String getThursday() { return thursday; }
        public String getTuesday() { return tuesday; }
        public String getWednesday() { return wednesday; }
        public void setFriday(String friday) { this.friday = friday; }
        public void setMonday(String monday) { this.monday = monday; }
        public void setSaturday(String saturday) { this.saturday = saturday; }
        public void setSunday(String sunday) { this.sunday = sunday; }
        public void setThursday(String thursday) { this.thursday = thursday; }
        public void setTuesday(String tuesday) { this.tuesday = tuesday; }
        public void setWednesday(String wednesday) { this.wednesday = wednesday; }
    }

    private Schedule schedule;
    private boolean isEnableSchedule = false;
    @SerializedName("schedule_type") private int scheduleType;
    @SerializedName("timeFormat") private int timeFormat = 0;
    @SerializedName("monthSelectedList") private ArrayList<Integer> monthSelectedList;
    @SerializedName("hour") private int hour = 0;
    @SerializedName("minute") private int minute = 0;
    @SerializedName("finish_time") private long finishTime = 0L;
    @SerializedName("duration") private int duration = 0;
    @SerializedName("weeklySelectedList") private ArrayList<Integer> weeklySelectedList;

    private int offPeakType;

    @SerializedName("enable_schedule") private int enableRefreshSizeSchedule;
    @SerializedName("bootup_refresh") private int bootUpRefresh;

    public int getBootUpRefresh() { return bootUpRefresh; }
    public int getDuration() { return duration; }
    public int getEnableRefreshSizeSchedule() { return enableRefreshSizeSchedule; }
    public long getFinishTime() { return finishTime; }
    public int getHour() { return hour; }
    public int getMinute() { return minute; }
    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * setting, though not in a clone made earlier.
     */
    public ArrayList<Integer> getMonthSelectedList() { return monthSelectedList; }
    public int getOffPeakType() { return offPeakType; }
    public Schedule getSchedule() { return schedule; }
    public int getScheduleType() { return scheduleType; }
    public int getTimeFormat() { return timeFormat; }
    public ArrayList<Integer> getWeeklySelectedList() { return weeklySelectedList; }
    public boolean isEnableSchedule() { return isEnableSchedule; }
    public void setBootUpRefresh(int bootUpRefresh) { this.bootUpRefresh = bootUpRefresh; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setEnableRefreshSizeSchedule(int enableRefreshSizeSchedule) { this.enableRefreshSizeSchedule = enableRefreshSizeSchedule; }
    public void setEnableSchedule(boolean enableSchedule) { isEnableSchedule = enableSchedule; }
    public void setFinishTime(long finishTime) { this.finishTime = finishTime; }
    public void setHour(int hour) { this.hour = hour; }
    public void setMinute(int minute) { this.minute = minute; }
    public void setMonthSelectedList(ArrayList<Integer> monthSelectedList) { this.monthSelectedList = monthSelectedList; }
    public void setOffPeakType(int offPeakType) { this.offPeakType = offPeakType; }
    public void setSchedule(Schedule schedule) { this.schedule = schedule; }
    public void setScheduleType(int scheduleType) { this.scheduleType = scheduleType; }
    public void setTimeFormat(int timeFormat) { this.timeFormat = timeFormat; }
    public void setWeeklySelectedList(ArrayList<Integer> weeklySelectedList) { this.weeklySelectedList = weeklySelectedList; }
}
