package com.velveza.aimaster.adm.sotragemanager.data

import unnamed.bu4

/**
 * Groups the disks of one box; port is the only mutable property.
 */
data class DiskBox(
    @bu4("baseid")
    val baseId: Int,
    @bu4("boxname")
    val boxName: String?,
    @bu4("disks")
    val disks: List<Disk>,
    @bu4("port")
    var port: Int,
    @bu4("slots")
    val slots: Int,
    @bu4("type")
    val type: String?
)
