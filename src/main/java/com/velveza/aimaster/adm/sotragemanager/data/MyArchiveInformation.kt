package com.velveza.aimaster.adm.sotragemanager.data

import unnamed.bu4

/**
 * Nothing has a default here, and only the String properties are nullable. Several bu4 keys differ
 * from the property names, e.g. "usbon" for isMountByUsb and "fstype" for fileSystemType.
 */
data class MyArchiveInformation(
    @bu4("aid")
    val aid: Int,
    @bu4("boxid")
    val boxId: Int,
    @bu4("alias")
    val alias: String?,
    @bu4("automount")
    val automount: Boolean,
    @bu4("bound")
    val bound: Boolean,
    @bu4("boxname")
    val boxName: String?,
    @bu4("capacity")
    val capacity: Long,
    @bu4("disks")
    val disks: List<Disk>,
    @bu4("encrypted")
    val encrypted: Boolean,
    @bu4("fstype")
    val fileSystemType: String?,
    @bu4("password")
    val password: Boolean,
    @bu4("port")
    val port: Int,
    @bu4("rate")
    val rate: Int,
    @bu4("state")
    val state: String?,
    @bu4("success")
    val success: Boolean,
    @bu4("usbon")
    val isMountByUsb: Boolean,
    @bu4("used")
    val used: Long,
    @bu4("version")
    val version: Int
)
