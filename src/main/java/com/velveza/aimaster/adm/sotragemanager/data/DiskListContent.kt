/*
 * Response carrying a flat disk list, not grouped by box, next to the integers bay and md2.
 */
package com.velveza.aimaster.adm.sotragemanager.data

import com.google.gson.annotations.SerializedName

data class DiskListContent(
    @SerializedName("bay")
    val bay: Int,
    @SerializedName("disks")
    val disks: List<Disk>,
    @SerializedName("md2")
    val md2: Int
)
