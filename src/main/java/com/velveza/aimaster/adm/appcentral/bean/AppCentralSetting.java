/*
 * Holds one schedule-and-update settings object that Gson maps to and from JSON through the
 * @SerializedName keys, starting from set defaults. Callers read and change it through plain
 * accessors. They can take a copy with clone() before editing, so the original stays as it was.
 * The copy is shallow, so the month list is shared between the original and the copy.
 */
package com.velveza.aimaster.adm.appcentral.bean;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AppCentralSetting {

	/**
	 * A newly built object, or JSON that omits this key, keeps "Daily" as its schedule type.
	 */
	@SerializedName("scheduleType") private String scheduleType = "Daily";
	@SerializedName("timeFormat") private int timeFormat = 0;
	@SerializedName("sunday") private boolean sunday = false;
	/**
	 * Only Monday starts as true, so a fresh object has exactly one weekday selected.
	 */
	@SerializedName("monday") private boolean monday = true;
	@SerializedName("tuesday") private boolean tuesday = false;
	@SerializedName("wednesday") private boolean wednesday = false;
	@SerializedName("thursday") private boolean thursday = false;
	@SerializedName("friday") private boolean friday = false;
	@SerializedName("saturday") private boolean saturday = false;
	/**
	 * Hour and minute both start at 0, so the default time is 0:00 until a setter or the JSON
	 * changes it.
	 */
	@SerializedName("hour") private int hour = 0;
	@SerializedName("minute") private int minute = 0;
	/**
	 * These three fields have no initializer, so the booleans start false and monthSelectedList
	 * starts null. Code that iterates the list must check for null first.
	 */
	@SerializedName("updateIncompatible") private boolean updateIncompatible;
	@SerializedName("autoUpdate") private boolean autoUpdate;
	@SerializedName("monthSelectedList") private ArrayList<Integer> monthSelectedList;

	@Override
	public AppCentralSetting clone() {
		AppCentralSetting result;
		try {
			// This class does not implement Cloneable, so for a plain instance Object.clone throws
			// CloneNotSupportedException and the catch branch below builds the copy.
			result = (AppCentralSetting) super.clone();

		} catch (Exception ex) {
			result = new AppCentralSetting();
			result.setUpdateIncompatible(updateIncompatible);
			result.setAutoUpdate(autoUpdate);
			result.setScheduleType(scheduleType);
			result.setTimeFormat(timeFormat);
			result.setSunday(sunday);
			result.setMonday(monday);
			result.setTuesday(tuesday);
			result.setWednesday(wednesday);
			result.setThursday(thursday);
			result.setFriday(friday);
			result.setSaturday(saturday);
			// Only the reference is copied, so adding or removing months through either object
			// changes the list seen by both.
			result.setMonthSelectedList(monthSelectedList);
			result.setHour(hour);
			result.setMinute(minute);
		}

		return result;
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}

	public ArrayList<Integer> getMonthSelectedList() {
		return monthSelectedList;
	}

	public String getScheduleType() {
		return scheduleType;
	}

	public int getTimeFormat() {
		return timeFormat;
	}

	public boolean isAutoUpdate() {
		return autoUpdate;
	}

	public boolean isFriday() {
		return friday;
	}

	public boolean isMonday() {
		return monday;
	}

	public boolean isSaturday() {
		return saturday;
	}

	public boolean isSunday() {
		return sunday;
	}

	public boolean isThursday() {
		return thursday;
	}

	public boolean isTuesday() {
		return tuesday;
	}

	public boolean isUpdateIncompatible() {
		return updateIncompatible;
	}

	public boolean isWednesday() {
		return wednesday;
	}

	public void setAutoUpdate(boolean autoUpdate) {
		this.autoUpdate = autoUpdate;
	}

	public void setFriday(boolean friday) {
		this.friday = friday;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public void setMonday(boolean monday) {
		this.monday = monday;
	}

	public void setMonthSelectedList(ArrayList<Integer> monthSelectedList) {
		this.monthSelectedList = monthSelectedList;
	}

	public void setSaturday(boolean saturday) {
		this.saturday = saturday;
	}

	public void setScheduleType(String scheduleType) {
		this.scheduleType = scheduleType;
	}

	public void setSunday(boolean sunday) {
		this.sunday = sunday;
	}

	public void setThursday(boolean thursday) {
		this.thursday = thursday;
	}

	public void setTimeFormat(int timeFormat) {
		this.timeFormat = timeFormat;
	}

	public void setTuesday(boolean tuesday) {
		this.tuesday = tuesday;
	}

	public void setUpdateIncompatible(boolean updateIncompatible) {
		this.updateIncompatible = updateIncompatible;
	}

	public void setWednesday(boolean wednesday) {
		this.wednesday = wednesday;
	}

}
