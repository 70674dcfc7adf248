package com.velveza.aimaster.adm.sotragemanager.data

import unnamed.AlternateName

/**
 * Defaults: raid "single", ext4, no disks or spares; the file system uses key fstype.
 */
data class CreateVolumeSettings(
    @field:AlternateName("raidLevel") var raidLevel: String = "single",
    @field:AlternateName("storageType") var storageType: Int = 0,
    @field:AlternateName("disks") var disks: List<Disk> = listOf(),
    @field:AlternateName("enableSpareDisk") var enableSpareDisk: Boolean = false,
    @field:AlternateName("spareDisks") var spareDisks: List<Disk> = listOf(),
    @field:AlternateName("fstype") var fileSystemType: String = "ext4"
)
