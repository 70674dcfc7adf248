package com.velveza.aimaster.adm.defender.adm500.packet.data

import unnamed.AlternateName

/**
 * Every parameter has a default, so an instance can be built with no arguments; only success is
 * nullable.
 */
data class CaptureStatus(
    @AlternateName("Auto_Capture_Running")
    val autoCaptureRunning: Boolean = false,
    @AlternateName("Manual_Capture_Interval")
    val manualCaptureInterval: Int = 0,
    @AlternateName("Manual_Capture_Running")
    val manualCaptureRunning: Boolean = false,
    @AlternateName("Manual_Capture_Timestamp")
    val manualCaptureTimestamp: Long = 0L,
    @AlternateName("admSystemTimestamp")
    var admSystemTimestamp: Long = 0L,
    @AlternateName("success")
    val success: String? = "",
)
