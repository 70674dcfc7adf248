package com.velveza.aimaster.adm.sotragemanager.data

import unnamed.AlternateName

/**
 * Each property's key is carried in an AlternateName annotation on its backing field. Many Kotlin
 * names differ from their keys, for example "crate" for ssdCacheProgress and "member" for
 * majorDiskNumber, so renaming a property leaves its key string unchanged. Only the String
 * properties and wormList may hold null. Equality and copy() cover all properties.
 */
data class VolumeInformation(
    @field:AlternateName("vid") val vid: Int,
    @field:AlternateName("boxid") val boxId: Int,
    @field:AlternateName("capacity") val capacity: Long,
    @field:AlternateName("used") val used: Long,
    @field:AlternateName("state") val state: String?,
    @field:AlternateName("disks") val disks: List<Disk>,
    @field:AlternateName("worm") val wormList: List<String>?,
    @field:AlternateName("boxname") val boxName: String?,
    @field:AlternateName("cachecapacity") val cacheCapacity: Int,
    @field:AlternateName("cachelevel") val cacheRaidLevel: Int,
    @field:AlternateName("cachemember") val cacheDiskNumber: Int,
    @field:AlternateName("cachemode") val cacheMode: Int,
    @field:AlternateName("cachestate") val cacheState: Int,
    @field:AlternateName("chksize") val isCheckDiskSizeOn: Boolean,
    @field:AlternateName("crate") val ssdCacheProgress: Int,
    @field:AlternateName("fsinit") val fileSystemHandleProgress: Double,
    @field:AlternateName("fsstate") val fileSystemState: String?,
    @field:AlternateName("fstype") val fileSystemType: String?,
    @field:AlternateName("growfs") val isFileSystemCanGrow: Boolean,
    @field:AlternateName("level") val raidLevel: String?,
    @field:AlternateName("member") val majorDiskNumber: Int,
    @field:AlternateName("port") val expansionBoxPortNumber: Int,
    @field:AlternateName("rate") val volumeProgress: Double,
    @field:AlternateName("speed") val speed: Int,
    @field:AlternateName("remain") val remain: Int,
    @field:AlternateName("redundant") val redundantDiskCount: Int,
    @field:AlternateName("failed") val failedDiskCount: Int,
    @field:AlternateName("removed") val removedDiskCount: Int,
    @field:AlternateName("spare") val spareDiskCount: Int,
    @field:AlternateName("total") val totalDiskCount: Int,
    @field:AlternateName("ssddzat") val isSupportSsdDZAT: Boolean,
    @field:AlternateName("ssdtrim") val isSupportSsdTRIM: Boolean,
    @field:AlternateName("success") val success: Boolean,
)
