/*
 * Firmware update status mapped from JSON by Gson: current phase, that phase's progress, combined
 * progress and requester.
 */
package com.velveza.libraryasustorlogin.monitor.data

import com.google.gson.annotations.SerializedName

data class AdmUpdateStatus(
    @SerializedName("phase") val phase: Int,
    @SerializedName("progress") val progress: Double,
    @SerializedName("totalProgress") val totalProgress: Int,
    @SerializedName("requester") val requester: String
)
