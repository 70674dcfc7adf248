package com.velveza.aimaster.initial.data

import unnamed.bu4

/**
 * Every text field may be null; liveUpdateEnable is an Int, not a Boolean.
 */
data class FirmwareStatus(
    @bu4("account")
    val account: String?,
    @bu4("model")
    val model: String?,
    @bu4("version")
    val version: String?,
    @bu4("new_version")
    val newVersion: String?,
    @bu4("last_update")
    val lastUpdate: String?,
    @bu4("liveupdate_enable")
    val liveUpdateEnable: Int,
    @bu4("success")
    val success: Boolean,
    @bu4("error_code")
    val error_code: String?
)
