/*
 * Groups the disks of one box with its slot count, type and port, as read from JSON.
 */
package com.velveza.aimaster.adm.sotragemanager.data

import com.google.gson.annotations.SerializedName

/**
 * Port is the only var, so it alone can be reassigned after parsing.
 */
data class DiskBox(
    @SerializedName("baseid")
    val baseId: Int,
    @SerializedName("boxname")
    val boxName: String?,
    @SerializedName("disks")
    val disks: List<Disk>,
    @SerializedName("port")
    var port: Int,
    @SerializedName("slots")
    val slots: Int,
    @SerializedName("type")
    val type: String?
)
