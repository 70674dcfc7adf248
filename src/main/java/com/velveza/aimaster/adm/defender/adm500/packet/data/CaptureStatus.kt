/*
 * Capture status read from JSON keys that differ from the property names. Every parameter has a
 * default, so Kotlin emits a no-arg constructor and Gson leaves absent keys at false, 0 or an
 * empty string. Only admSystemTimestamp can be reassigned after parsing.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.data

import com.google.gson.annotations.SerializedName

data class CaptureStatus(
    @SerializedName("Auto_Capture_Running")
    val autoCaptureRunning: Boolean = false,
    @SerializedName("Manual_Capture_Interval")
    val manualCaptureInterval: Int = 0,
    @SerializedName("Manual_Capture_Running")
    val manualCaptureRunning: Boolean = false,
    @SerializedName("Manual_Capture_Timestamp")
    val manualCaptureTimestamp: Long = 0L,
    @SerializedName("admSystemTimestamp")
    var admSystemTimestamp: Long = 0L,
    @SerializedName("success")
    val success: String? = "",
)
