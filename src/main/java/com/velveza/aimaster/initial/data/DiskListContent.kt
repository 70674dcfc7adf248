/*
 * Models a disk-list JSON reply: a bay number, a success flag and two nullable Disk lists keyed
 * disks and md2disks.
 */
package com.velveza.aimaster.initial.data

import com.google.gson.annotations.SerializedName

data class DiskListContent(
    @SerializedName("bay")
    val bay: Int,
    @SerializedName("disks")
    val disks: List<Disk>?,
    @SerializedName("md2disks")
    val md2Disks: List<Disk>?,
    @SerializedName("success")
    val success: Boolean
)
