package com.velveza.aimaster.adm.sotragemanager.data

import unnamed.AlternateName

/**
 * Annotation keys are lowercase and differ from the camelCase property names, so a rename must
 * keep the annotation. capacity and used are Long, holding values past Int range.
 */
data class Volume(
    @AlternateName("boxid")
    val boxId: Int,
    @AlternateName("boxname")
    val boxName: String?,
    @AlternateName("cache")
    val cache: Boolean,
    @AlternateName("capacity")
    val capacity: Long,
    @AlternateName("disks")
    val disks: List<Disk>,
    @AlternateName("fstype")
    val fileSystemType: String?,
    @AlternateName("level")
    val level: String?,
    @AlternateName("port")
    val port: Int,
    @AlternateName("ready")
    val ready: Boolean,
    @AlternateName("state")
    val state: String?,
    @AlternateName("used")
    val used: Long,
    @AlternateName("vid")
    val vid: Int
)
