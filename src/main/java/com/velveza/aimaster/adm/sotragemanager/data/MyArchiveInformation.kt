/*
 * Describes one archive as Gson parses it from JSON, with each property read from the key in its
 * SerializedName. Renamed keys such as boxname, fstype and usbon land in boxName, fileSystemType
 * and isMountByUsb.
 */
package com.velveza.aimaster.adm.sotragemanager.data

import com.google.gson.annotations.SerializedName

/**
 * The string properties are nullable, so a missing or null key simply gives null. Gson skips
 * Kotlin's null checks, so disks can still be null at runtime when its key is absent.
 */
data class MyArchiveInformation(
    @SerializedName("aid")
    val aid: Int,
    @SerializedName("boxid")
    val boxId: Int,
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("automount")
    val automount: Boolean,
    @SerializedName("bound")
    val bound: Boolean,
    @SerializedName("boxname")
    val boxName: String?,
    @SerializedName("capacity")
    val capacity: Long,
    @SerializedName("disks")
    val disks: List<Disk>,
    @SerializedName("encrypted")
    val encrypted: Boolean,
    @SerializedName("fstype")
    val fileSystemType: String?,
    @SerializedName("password")
    val password: Boolean,
    @SerializedName("port")
    val port: Int,
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("state")
    val state: String?,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("usbon")
    val isMountByUsb: Boolean,
    @SerializedName("used")
    val used: Long,
    @SerializedName("version")
    val version: Int
)
