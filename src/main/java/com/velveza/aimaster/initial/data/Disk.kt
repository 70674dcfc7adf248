/*
 * Holds one disk's record as Gson parses it from JSON, each property bound to its JSON key by
 * SerializedName.
 */
package com.velveza.aimaster.initial.data

import com.google.gson.annotations.SerializedName

/**
 * Some keys differ from property names, such as nvme to isNvmeSsd and archive to isMyArchive; port
 * alone is a var, so it can change after parsing.
 */
data class Disk(
    @SerializedName("did")
    val did: Int,
    @SerializedName("boxname")
    val boxName: String?,
    @SerializedName("port")
    var port: Int,
    @SerializedName("slot")
    val slot: Int,
    @SerializedName("nvme")
    val isNvmeSsd: Boolean,
    @SerializedName("device")
    val device: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("serial")
    val serial: String?,
    @SerializedName("capacity")
    val capacity: Long,
    @SerializedName("state")
    val state: String?,
    @SerializedName("error")
    val error: String?,
    @SerializedName("archive")
    val isMyArchive: Boolean
)
