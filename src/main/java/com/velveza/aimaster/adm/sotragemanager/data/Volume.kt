/*
 * Gson-mapped record of one volume, binding each property to its lowercase JSON key, such as
 * fstype to fileSystemType.
 */
package com.velveza.aimaster.adm.sotragemanager.data

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson builds it without the constructor, and an absent key leaves
 * even disks null.
 */
data class Volume(
    @SerializedName("boxid")
    val boxId: Int,
    @SerializedName("boxname")
    val boxName: String?,
    @SerializedName("cache")
    val cache: Boolean,
    @SerializedName("capacity")
    val capacity: Long,
    @SerializedName("disks")
    val disks: List<Disk>,
    @SerializedName("fstype")
    val fileSystemType: String?,
    @SerializedName("level")
    val level: String?,
    @SerializedName("port")
    val port: Int,
    @SerializedName("ready")
    val ready: Boolean,
    @SerializedName("state")
    val state: String?,
    @SerializedName("used")
    val used: Long,
    @SerializedName("vid")
    val vid: Int
)
