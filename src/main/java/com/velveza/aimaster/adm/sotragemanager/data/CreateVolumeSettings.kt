/*
 * Holds mutable settings for creating a volume, serialized by Gson; defaults are RAID level
 * single, storage type 0, ext4, empty disk lists and enableSpareDisk false.
 */
package com.velveza.aimaster.adm.sotragemanager.data

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property fileSystemType is read and written under the JSON key fstype, not its own
 * name.
 */
data class CreateVolumeSettings(
    @field:SerializedName("raidLevel") var raidLevel: String = "single",
    @field:SerializedName("storageType") var storageType: Int = 0,
    @field:SerializedName("disks") var disks: List<Disk> = listOf(),
    @field:SerializedName("enableSpareDisk") var enableSpareDisk: Boolean = false,
    @field:SerializedName("spareDisks") var spareDisks: List<Disk> = listOf(),
    @field:SerializedName("fstype") var fileSystemType: String = "ext4"
)
