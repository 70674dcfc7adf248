package com.velveza.aimaster.adm.sotragemanager.data

import unnamed.AlternateName

/**
 * Every property is a var with a default, so an empty instance can be made and filled later. Ids
 * start at -1 and sizes at 0; volumeType and diskBoxSource start as "volume" and "sata".
 */
data class VolumeData(
    @AlternateName("id")
    var id: Int = -1,
    @AlternateName("boxid")
    var boxId: Int = -1,
    @AlternateName("name")
    var name: String? = null,
    @AlternateName("raidLevel")
    var raidLevel: String? = null,
    @AlternateName("status")
    var status: String? = null,
    @AlternateName("capacity")
    var capacity: Long = 0,
    @AlternateName("used")
    var used: Long = 0,
    @AlternateName("volumeType")
    var volumeType: String = "volume",
    @AlternateName("boxname")
    var boxName: String? = null,
    @AlternateName("diskBoxSource")
    var diskBoxSource: String = "sata",
    @AlternateName("volume")
    var volume: Volume? = null,
    @AlternateName("myArchive")
    var myArchive: MyArchiveInformation? = null
)
