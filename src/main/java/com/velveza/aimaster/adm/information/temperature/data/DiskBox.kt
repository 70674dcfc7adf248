package com.velveza.aimaster.adm.information.temperature.data

import unnamed.AlternateName

/**
 * port is the only mutable field. boxName and type may be null, but disks is declared non-null.
 */
data class DiskBox(
        @AlternateName("baseid")
        val baseId: Int,
        @AlternateName("boxname")
        val boxName: String?,
        @AlternateName("disks")
        val disks: List<Disk>,
        @AlternateName("port")
        var port: Int,
        @AlternateName("slots")
        val slots: Int,
        @AlternateName("type")
        val type: String?
)
