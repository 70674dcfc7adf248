/*
 * Describes one attached storage disk as it arrives in a JSON disk list; Gson fills it by the
 * SerializedName keys, such as "fstype" into fileSystemType.
 */
package com.velveza.aimaster.main.data

import com.google.gson.annotations.SerializedName

/**
 * capacity, deviceSize and free are Longs, so sizes past the Int range still parse.
 */
data class ExternalDevice(
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("capacity")
    val capacity: Long,
    @SerializedName("devicesize")
    val deviceSize: Long,
    @SerializedName("free")
    val free: Long,
    @SerializedName("fstype")
    val fileSystemType: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("slot")
    val slot: Int,
    @SerializedName("status")
    val status: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("vendor")
    val vendor: String?
)
