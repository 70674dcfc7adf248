package com.velveza.aimaster.adm.sotragemanager.data

import com.google.gson.annotations.SerializedName

/**
 * Each property's key is carried in an SerializedName annotation on its backing field. Many Kotlin
 * names differ from their keys, for example "crate" for ssdCacheProgress and "member" for
 * majorDiskNumber, so renaming a property leaves its key string unchanged. Only the String
 * properties and wormList may hold null. Equality and copy() cover all properties.
 */
data class VolumeInformation(
    @field:SerializedName("vid") val vid: Int,
    @field:SerializedName("boxid") val boxId: Int,
    @field:SerializedName("capacity") val capacity: Long,
    @field:SerializedName("used") val used: Long,
    @field:SerializedName("state") val state: String?,
    @field:SerializedName("disks") val disks: List<Disk>,
    @field:SerializedName("worm") val wormList: List<String>?,
    @field:SerializedName("boxname") val boxName: String?,
    @field:SerializedName("cachecapacity") val cacheCapacity: Int,
    @field:SerializedName("cachelevel") val cacheRaidLevel: Int,
    @field:SerializedName("cachemember") val cacheDiskNumber: Int,
    @field:SerializedName("cachemode") val cacheMode: Int,
    @field:SerializedName("cachestate") val cacheState: Int,
    @field:SerializedName("chksize") val isCheckDiskSizeOn: Boolean,
    @field:SerializedName("crate") val ssdCacheProgress: Int,
    @field:SerializedName("fsinit") val fileSystemHandleProgress: Double,
    @field:SerializedName("fsstate") val fileSystemState: String?,
    @field:SerializedName("fstype") val fileSystemType: String?,
    @field:SerializedName("growfs") val isFileSystemCanGrow: Boolean,
    @field:SerializedName("level") val raidLevel: String?,
    @field:SerializedName("member") val majorDiskNumber: Int,
    @field:SerializedName("port") val expansionBoxPortNumber: Int,
    @field:SerializedName("rate") val volumeProgress: Double,
    @field:SerializedName("speed") val speed: Int,
    @field:SerializedName("remain") val remain: Int,
    @field:SerializedName("redundant") val redundantDiskCount: Int,
    @field:SerializedName("failed") val failedDiskCount: Int,
    @field:SerializedName("removed") val removedDiskCount: Int,
    @field:SerializedName("spare") val spareDiskCount: Int,
    @field:SerializedName("total") val totalDiskCount: Int,
    @field:SerializedName("ssddzat") val isSupportSsdDZAT: Boolean,
    @field:SerializedName("ssdtrim") val isSupportSsdTRIM: Boolean,
    @field:SerializedName("success") val success: Boolean,
)
