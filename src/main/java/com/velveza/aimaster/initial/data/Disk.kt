package com.velveza.aimaster.initial.data

import unnamed.bu4

/**
 * Only port is a var, so it can change after construction; every other field stays as built.
 */
data class Disk(
    @bu4("did")
    val did: Int,
    @bu4("boxname")
    val boxName: String?,
    @bu4("port")
    var port: Int,
    @bu4("slot")
    val slot: Int,
    @bu4("nvme")
    val isNvmeSsd: Boolean,
    @bu4("device")
    val device: String?,
    @bu4("model")
    val model: String?,
    @bu4("serial")
    val serial: String?,
    @bu4("capacity")
    val capacity: Long,
    @bu4("state")
    val state: String?,
    @bu4("error")
    val error: String?,
    @bu4("archive")
    val isMyArchive: Boolean
)
