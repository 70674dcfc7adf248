/*
 * Holds a device's firmware state parsed from JSON, with snake_case keys such as "error_code"
 * mapped onto camelCase properties.
 */
package com.velveza.aimaster.main.data

import com.google.gson.annotations.SerializedName

/**
 * liveUpdateEnable is a plain Int, so Gson leaves it at zero when the key is missing.
 */
data class FirmwareStatus(
    @SerializedName("account")
    val account: String?,
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("last_update")
    val lastUpdate: String?,
    @SerializedName("liveupdate_enable")
    val liveUpdateEnable: Int,
    @SerializedName("model")
    val model: String?,
    @SerializedName("version")
    val version: String?,

    /**
     * 新版本號。可能為空。
     */
    @SerializedName("new_version")
    val newVersion: String?
)
