/*
 * Holds one disk as Gson reads it from JSON. Each property is bound to a short key through
 * SerializedName, so a Kotlin name can differ from its key: ridx fills raidIndex, and rotated
 * fills isHardDisk. The same type is nested inside both DiskBox and DiskListContent.
 */
package com.velveza.aimaster.adm.sotragemanager.data

import com.google.gson.annotations.SerializedName

/**
 * Capacity is filled from either the key capacity or the key size. The text fields and archive are
 * nullable, while every other property is a non-null Int, Long or Boolean.
 */
data class Disk(
    @SerializedName("did")
    val did: Int,
    @SerializedName("aid")
    val aid: Int,
    @SerializedName("vid")
    val vid: Int,
    @SerializedName("baseid")
    val baseId: Int,
    @SerializedName("boxid")
    val boxId: Int,
    @SerializedName("boxname")
    val boxName: String?,
    @SerializedName("dispname")
    val displayName: String?,
    @SerializedName(value = "capacity",alternate = ["size"])
    val capacity: Long,
    @SerializedName("temp")
    val temperature: Int,
    @SerializedName("nvme")
    val isNvmeSsd: Boolean,
    @SerializedName("type")
    val type: String?,
    @SerializedName("bigger")
    val bigger: Int,
    @SerializedName("device")
    val device: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("port")
    val port: Int,
    @SerializedName("ridx")
    val raidIndex: Int,
    @SerializedName("serial")
    val serial: String?,
    @SerializedName("slot")
    val slot: Int,
    @SerializedName("state")
    val state: String?,
    @SerializedName("archive")
    val archive: Boolean?,
    @SerializedName("rotated")
    val isHardDisk: Boolean,
    @SerializedName("ssddzat")
    val isSupportSsdDZAT: Boolean,
    @SerializedName("ssdtrim")
    val isSupportSsdTRIM: Boolean,
    @SerializedName("error")
    val error: String?
)
