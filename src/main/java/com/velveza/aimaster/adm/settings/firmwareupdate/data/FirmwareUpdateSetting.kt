/*
 * Holds the editable firmware update settings: device details, the keep-major-version and
 * notification switches, and an auto-update schedule made of a type, weekday or month-day sets and
 * a time. Every field is mutable and has a default, so Gson can fill in any subset of keys, and
 * clone gives an independent copy.
 */
package com.velveza.aimaster.adm.settings.firmwareupdate.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * With no input this means a daily schedule at 0:00, both day sets holding just 1, notifications
 * on and auto update off.
 */
data class FirmwareUpdateSetting(

    // Basic Information
    @SerializedName("currentVersion")
    var currentVersion: String? = null,

    @SerializedName("last_update_time")
    var lastUpdateTime: String? = null,

    @SerializedName("model")
    var model: String? = null,

    @SerializedName("isKeepMajorVersionOptionVisible")
    var isKeepMajorVersionOptionVisible: Boolean = false,

    @SerializedName("isKeepMajorVersionEnable")
    var isKeepMajorVersionEnable: Boolean = true,

    @SerializedName("notificationEnable")
    var notificationEnable: Boolean = true,

    @SerializedName("autoUpdateEnable")
    var autoUpdateEnable: Boolean = false,

    @SerializedName("scheduleType")
    var scheduleType: String = "Daily",

    @SerializedName("weeklySelectedSet")
    var weeklySelectedSet: HashSet<Int> = hashSetOf(1),

    @SerializedName("monthlySelectedSet")
    var monthlySelectedSet: HashSet<Int> = hashSetOf(1),

    @SerializedName("hour")
    var hour: Int = 0,

    @SerializedName("minute")
    var minute: Int = 0,

    @SerializedName("timeFormat")
    var timeFormat: Int = 0

    ){
    // Deep copy through a JSON round trip
    fun clone(): FirmwareUpdateSetting{
        // Writing to JSON and reading back builds new HashSet objects, so editing the copy's day
        // sets leaves the original untouched.
        return  Gson().fromJson(Gson().toJson(this), FirmwareUpdateSetting::class.java)
    }
}
