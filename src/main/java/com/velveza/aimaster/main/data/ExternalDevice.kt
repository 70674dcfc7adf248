package com.velveza.aimaster.main.data

import unnamed.AlternateName

/**
 * Text fields are nullable; capacity, deviceSize, free and slot are non-null and have no defaults.
 */
data class ExternalDevice(
    @AlternateName("alias")
    val alias: String?,
    @AlternateName("capacity")
    val capacity: Long,
    @AlternateName("devicesize")
    val deviceSize: Long,
    @AlternateName("free")
    val free: Long,
    @AlternateName("fstype")
    val fileSystemType: String?,
    @AlternateName("model")
    val model: String?,
    @AlternateName("slot")
    val slot: Int,
    @AlternateName("status")
    val status: String?,
    @AlternateName("type")
    val type: String?,
    @AlternateName("vendor")
    val vendor: String?
)
