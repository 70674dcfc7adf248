/*
 * Holds one disk box as Gson reads it from JSON, with its id, name, disks, port, slot count and
 * type.
 */
package com.velveza.aimaster.adm.information.temperature.data

import com.google.gson.annotations.SerializedName

/**
 * Only port can be changed after parsing, and boxName and type may be null.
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
