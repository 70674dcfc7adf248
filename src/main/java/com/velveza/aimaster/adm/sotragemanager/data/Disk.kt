package com.velveza.aimaster.adm.sotragemanager.data

import unnamed.bu4

/**
 * Kotlin names often differ from their bu4 keys, e.g. isHardDisk for "rotated", raidIndex for
 * "ridx". Capacity also names "size" as an alternate key. Only strings and archive are nullable.
 */
data class Disk(
    @bu4("did")
    val did: Int,
    @bu4("aid")
    val aid: Int,
    @bu4("vid")
    val vid: Int,
    @bu4("baseid")
    val baseId: Int,
    @bu4("boxid")
    val boxId: Int,
    @bu4("boxname")
    val boxName: String?,
    @bu4("dispname")
    val displayName: String?,
    @bu4(value = "capacity",alternate = ["size"])
    val capacity: Long,
    @bu4("temp")
    val temperature: Int,
    @bu4("nvme")
    val isNvmeSsd: Boolean,
    @bu4("type")
    val type: String?,
    @bu4("bigger")
    val bigger: Int,
    @bu4("device")
    val device: String?,
    @bu4("model")
    val model: String?,
    @bu4("port")
    val port: Int,
    @bu4("ridx")
    val raidIndex: Int,
    @bu4("serial")
    val serial: String?,
    @bu4("slot")
    val slot: Int,
    @bu4("state")
    val state: String?,
    @bu4("archive")
    val archive: Boolean?,
    @bu4("rotated")
    val isHardDisk: Boolean,
    @bu4("ssddzat")
    val isSupportSsdDZAT: Boolean,
    @bu4("ssdtrim")
    val isSupportSsdTRIM: Boolean,
    @bu4("error")
    val error: String?
)
