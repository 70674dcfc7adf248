package com.velveza.aimaster.adm.information.temperature.data

import unnamed.AlternateName

/**
 * Each property carries its alternate key name, for example "temp" for temperature. The Int and
 * Boolean fields cannot be null, while every text field may be.
 */
data class Disk(
    @AlternateName("4k")
    val is4K: Boolean,
    @AlternateName("badblock")
    val badBlock: String?,
    @AlternateName("dev")
    val dev: String?,
    @AlternateName("did")
    val did: Int,
    @AlternateName("boxname")
    val boxName: String?,
    @AlternateName("dispname")
    val displayName: String?,
    @AlternateName("type")
    val type: String?,
    @AlternateName("port")
    val port: Int,
    @AlternateName("slot")
    val slot: Int,
    @AlternateName("error")
    val error: String?,
    @AlternateName("hdd_status")
    val hddStatus: String?,
    @AlternateName("model")
    val model: String?,
    @AlternateName("nvme")
    val nvme: String?,
    @AlternateName("rotated")
    val rotated: String?,
    @AlternateName(value = "seagate_device")
    val seagateDevice: Int,
    @AlternateName("serial")
    val serial: String?,
    @AlternateName("size")
    val size: String?,
    @AlternateName("smart_status")
    val smartStatus: String?,
    @AlternateName("state")
    val state: String?,
    @AlternateName("temp")
    val temperature: Int,
    @AlternateName(value = "volume")
    val volume: String?
)
