package com.velveza.aimaster.initial.data

import unnamed.bu4

/**
 * errorCode is an Int here, but a nullable String in FirmwareStatus.
 */
data class FirmwareUpdateStatus(
    @bu4("success")
    val success: Boolean,
    @bu4("requester")
    val requester: String?,
    @bu4("phase")
    val phase: Int,
    @bu4("progress")
    val progress: Double,
    @bu4("error_code")
    val errorCode: Int
)
