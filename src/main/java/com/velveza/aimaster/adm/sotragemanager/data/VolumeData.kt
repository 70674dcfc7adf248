/*
 * Mutable Gson model of a volume entry, optionally carrying the raw Volume record and a
 * MyArchiveInformation block beside its own fields.
 */
package com.velveza.aimaster.adm.sotragemanager.data

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson uses the no-arg constructor and absent keys keep them: no
 * "id" leaves -1, no "volumeType" leaves "volume".
 */
data class VolumeData(
    @SerializedName("id")
    var id: Int = -1,
    @SerializedName("boxid")
    var boxId: Int = -1,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("raidLevel")
    var raidLevel: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("capacity")
    var capacity: Long = 0,
    @SerializedName("used")
    var used: Long = 0,
    @SerializedName("volumeType")
    var volumeType: String = "volume",
    @SerializedName("boxname")
    var boxName: String? = null,
    @SerializedName("diskBoxSource")
    var diskBoxSource: String = "sata",
    @SerializedName("volume")
    var volume: Volume? = null,
    @SerializedName("myArchive")
    var myArchive: MyArchiveInformation? = null
)
