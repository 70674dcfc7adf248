/*
 * Models a firmware update progress reply: requester, a numeric phase, a Double progress and an
 * Int error code, where FirmwareStatus keeps its error_code as a String.
 */
package com.velveza.aimaster.initial.data

import com.google.gson.annotations.SerializedName

data class FirmwareUpdateStatus(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("requester")
    val requester: String?,
    @SerializedName("phase")
    val phase: Int,
    @SerializedName("progress")
    val progress: Double,
    @SerializedName("error_code")
    val errorCode: Int
)
