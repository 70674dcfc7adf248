/*
 * Mutable settings object holding the push switch and four severity switches, all off by default,
 * that NotificationModel fills from the device and sends back.
 */
package com.velveza.aimaster.adm.settings.notification.adm300.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class NotificationSetting(
    @SerializedName("isPushEnable")
    var isPushEnable: Boolean = false,

    @SerializedName("isInformationEnable")
    var isInformationEnable: Boolean = false,

    @SerializedName("isWarningEnable")
    var isWarningEnable: Boolean = false,

    @SerializedName("isErrorEnable")
    var isErrorEnable: Boolean = false,

    @SerializedName("isCriticalEnable")
    var isCriticalEnable: Boolean = false
) {
    /**
     * Copies by serializing to JSON and parsing it back, so the caller gets a separate instance
     * that later edits to this one don't change.
     */
    fun clone(): NotificationSetting {
        val gson = Gson()
        val jsonString = gson.toJson(this) // serialize
        return gson.fromJson(jsonString, NotificationSetting::class.java) // deserialize
    }
}
