package com.velveza.aimaster.adm.settings.firmwareupdate.data

import unnamed.AlternateName

/**
 * Fields come from the device's report. keepCurrentMajorUpdate is the only one that can be left
 * out, and then it stays null.
 */
data class FirmwareInformation(
    @AlternateName("installed_version")
    val version: String?,
    @AlternateName("last_update_time")
    val lastUpdateTime: String?,
    @AlternateName("nas_model")
    val model: String?,
    @AlternateName("update_available_notification")
    val updateAvailableNotification:Boolean,

    // Optional; when present, tells whether the user wants to keep the current major version
    @AlternateName("keep_current_major_update")
    val keepCurrentMajorUpdate:Boolean? = null
){
    // The keep-major-version option is only shown when the device reports it
    fun isKeepMajorVersionOptionVisible(): Boolean{
        // A reported false still shows the option. Only a missing value hides it.
        return keepCurrentMajorUpdate != null
    }
}
