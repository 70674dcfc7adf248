/*
 * Carries one progress report parsed from JSON, with a success flag, state text, the current file,
 * and timing and total-progress counts.
 */
package com.velveza.aimaster.adm.usbbackup.bean

import com.google.gson.annotations.SerializedName

data class ProgressData(
    @SerializedName("success") val success: Boolean,
    @SerializedName("state") val state: String?,
    @SerializedName("file name") val fileName: String?,
    @SerializedName("elapsed_time") val elapsed_time: Int,
    @SerializedName("remaining_time") val remaining_time: Int,
    @SerializedName("total_progress") val total_progress: Int
)
