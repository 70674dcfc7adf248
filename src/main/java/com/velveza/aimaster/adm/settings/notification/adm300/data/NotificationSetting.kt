package com.velveza.aimaster.adm.settings.notification.adm300.data

import com.google.gson.Gson
import unnamed.AlternateName

data class NotificationSetting(
    @AlternateName("isPushEnable")
    var isPushEnable: Boolean = false,

    @AlternateName("isInformationEnable")
    var isInformationEnable: Boolean = false,

    @AlternateName("isWarningEnable")
    var isWarningEnable: Boolean = false,

    @AlternateName("isErrorEnable")
    var isErrorEnable: Boolean = false,

    @AlternateName("isCriticalEnable")
    var isCriticalEnable: Boolean = false
) {
    /**
     * Copies through a Gson round trip, so the result is a separate instance and changing its
     * Boolean fields leaves this one unchanged.
     */
    fun clone(): NotificationSetting {
        val gson = Gson()
        val jsonString = gson.toJson(this) // serialize
        return gson.fromJson(jsonString, NotificationSetting::class.java) // deserialize
    }
}
