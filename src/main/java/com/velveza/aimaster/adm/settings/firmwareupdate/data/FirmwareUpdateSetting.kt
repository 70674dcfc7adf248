package com.velveza.aimaster.adm.settings.firmwareupdate.data

import com.google.gson.Gson
import unnamed.AlternateName

/**
 * Defaults are a daily schedule at 00:00 with auto update off and notifications and keep-major on.
 * Weekly and monthly selections start as {1}.
 */
data class FirmwareUpdateSetting(

    // Basic Information
    @AlternateName("currentVersion")
    var currentVersion: String? = null,

    @AlternateName("last_update_time")
    var lastUpdateTime: String? = null,

    @AlternateName("model")
    var model: String? = null,

    @AlternateName("isKeepMajorVersionOptionVisible")
    var isKeepMajorVersionOptionVisible: Boolean = false,

    @AlternateName("isKeepMajorVersionEnable")
    var isKeepMajorVersionEnable: Boolean = true,

    @AlternateName("notificationEnable")
    var notificationEnable: Boolean = true,

    @AlternateName("autoUpdateEnable")
    var autoUpdateEnable: Boolean = false,

    @AlternateName("scheduleType")
    var scheduleType: String = "Daily",

    @AlternateName("weeklySelectedSet")
    var weeklySelectedSet: HashSet<Int> = hashSetOf(1),

    @AlternateName("monthlySelectedSet")
    var monthlySelectedSet: HashSet<Int> = hashSetOf(1),

    @AlternateName("hour")
    var hour: Int = 0,

    @AlternateName("minute")
    var minute: Int = 0,

    @AlternateName("timeFormat")
    var timeFormat: Int = 0

    ){
    // Deep copy through a JSON round trip
    fun clone(): FirmwareUpdateSetting{
        // A data class copy() would share the same weekly and monthly HashSet instances. The round
        // trip builds new ones, so editing the clone leaves the original unchanged.
        return  Gson().fromJson(Gson().toJson(this), FirmwareUpdateSetting::class.java)
    }
}
