package com.velveza.aimaster.adm.settings.firmwareupdate.data

import com.google.gson.annotations.SerializedName

/**
 * Fields come from the device's report. keepCurrentMajorUpdate is the only one that can be left
 * out, and then it stays null.
 */
data class FirmwareInformation(
    @SerializedName("installed_version")
    val version: String?,
    @SerializedName("last_update_time")
    val lastUpdateTime: String?,
    @SerializedName("nas_model")
    val model: String?,
    @SerializedName("update_available_notification")
    val updateAvailableNotification:Boolean,

    // Optional; when present, tells whether the user wants to keep the current major version
    @SerializedName("keep_current_major_update")
    val keepCurrentMajorUpdate:Boolean? = null
){
    // The keep-major-version option is only shown when the device reports it
    fun isKeepMajorVersionOptionVisible(): Boolean{
        // A reported false still shows the option. Only a missing value hides it.
        return keepCurrentMajorUpdate != null
    }
}
