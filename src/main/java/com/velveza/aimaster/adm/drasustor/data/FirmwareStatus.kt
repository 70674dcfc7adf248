/*
 * Gson model of firmware state whose first four fields come from snake_case JSON keys and are
 * read-only.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.annotations.SerializedName

/**
 * newVersion and isCanUpdate use camelCase keys and are var with defaults, so callers can fill
 * them in after construction.
 */
data class FirmwareStatus (
    @SerializedName("installed_version")
    val installedVersion: String?,
    @SerializedName("last_update_time")
    val lastUpdateTime: String?,
    @SerializedName("nas_model")
    val nasModel: String?,
    @SerializedName("update_available_notification")
    val updateAvailableNotification: Boolean,
    @SerializedName("newVersion")
    var newVersion: String? = null,
    @SerializedName("isCanUpdate")
    var isCanUpdate: Boolean = false,
)
