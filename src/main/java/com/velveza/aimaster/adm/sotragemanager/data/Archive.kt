package com.velveza.aimaster.adm.sotragemanager.data

import com.google.gson.annotations.SerializedName

/**
 * Fields bind to their SerializedName keys; only alias, boxName and state may be null.
 */
data class Archive(
    @field:SerializedName("aid") val aid: Int,
    @field:SerializedName("boxid") val boxId: Int,
    @field:SerializedName("alias") val alias: String?,
    @field:SerializedName("boxname") val boxName: String?,
    @field:SerializedName("port") val port: Int,
    @field:SerializedName("state") val state: String?
)
