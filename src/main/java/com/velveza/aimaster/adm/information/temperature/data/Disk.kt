/*
 * Holds one disk's details as read by Gson. Each property is bound to the JSON key named in its
 * @SerializedName, so a key, not a property name, decides what is filled. For example, "temp"
 * fills temperature and "4k" fills is4K.
 */
package com.velveza.aimaster.adm.information.temperature.data

import com.google.gson.annotations.SerializedName

/**
 * Strings are nullable and take null when their key is missing or null. The Int and Boolean
 * properties are non-nullable.
 */
data class Disk(
    @SerializedName("4k")
    val is4K: Boolean,
    @SerializedName("badblock")
    val badBlock: String?,
    @SerializedName("dev")
    val dev: String?,
    @SerializedName("did")
    val did: Int,
    @SerializedName("boxname")
    val boxName: String?,
    @SerializedName("dispname")
    val displayName: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("port")
    val port: Int,
    @SerializedName("slot")
    val slot: Int,
    @SerializedName("error")
    val error: String?,
    @SerializedName("hdd_status")
    val hddStatus: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("nvme")
    val nvme: String?,
    @SerializedName("rotated")
    val rotated: String?,
    @SerializedName(value = "seagate_device")
    val seagateDevice: Int,
    @SerializedName("serial")
    val serial: String?,
    @SerializedName("size")
    val size: String?,
    @SerializedName("smart_status")
    val smartStatus: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("temp")
    val temperature: Int,
    @SerializedName(value = "volume")
    val volume: String?
)
