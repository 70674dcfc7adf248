/*
 * Models a firmware status JSON reply holding account, model, current and new version, last
 * update, a success flag and an error code.
 */
package com.velveza.aimaster.initial.data

import com.google.gson.annotations.SerializedName

/**
 * liveupdate_enable is read as an Int, not a Boolean, and each string field is nullable.
 */
data class FirmwareStatus(
    @SerializedName("account")
    val account: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("new_version")
    val newVersion: String?,
    @SerializedName("last_update")
    val lastUpdate: String?,
    @SerializedName("liveupdate_enable")
    val liveUpdateEnable: Int,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("error_code")
    val error_code: String?
)
