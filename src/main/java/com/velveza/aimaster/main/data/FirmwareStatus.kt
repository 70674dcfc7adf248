package com.velveza.aimaster.main.data

import unnamed.AlternateName

/**
 * No field has a default; liveUpdateEnable is the only non-nullable one and is an Int.
 */
data class FirmwareStatus(
    @AlternateName("account")
    val account: String?,
    @AlternateName("error_code")
    val errorCode: String?,
    @AlternateName("last_update")
    val lastUpdate: String?,
    @AlternateName("liveupdate_enable")
    val liveUpdateEnable: Int,
    @AlternateName("model")
    val model: String?,
    @AlternateName("version")
    val version: String?,

    /**
     * 新版本號。可能為空。
     */
    @AlternateName("new_version")
    val newVersion: String?
)
