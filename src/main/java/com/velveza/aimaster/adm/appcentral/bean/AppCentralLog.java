/*
 * Holds one log entry as a plain data object whose fields Gson reads from and writes to the JSON
 * keys named in each @SerializedName annotation. The getters and setters only return or assign a
 * field, with no checks or conversion.
 */
package com.velveza.aimaster.adm.appcentral.bean;

import com.google.gson.annotations.SerializedName;

public class AppCentralLog {

	@SerializedName("app") private String app;
	@SerializedName("archived") private boolean archived;
	@SerializedName("event") private String event;
	/**
	 * The int and boolean fields start at 0 and false, and the strings at null, so a JSON record
	 * that lacks a key leaves that default in place.
	 */
	@SerializedName("level") private int level;
	@SerializedName("time") private String time;
	@SerializedName("uid") private int uid;
	@SerializedName("user") private String user;

	public String getApp() {
		return app;
	}

	public String getEvent() {
		return event;
	}

	public int getLevel() {
		return level;
	}

	public String getTime() {
		return time;
	}

	public int getUid() {
		return uid;
	}

	public String getUser() {
		return user;
	}

	public boolean isArchived() {
		return archived;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public void setArchived(boolean archived) {
		this.archived = archived;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setUser(String user) {
		this.user = user;
	}

}
