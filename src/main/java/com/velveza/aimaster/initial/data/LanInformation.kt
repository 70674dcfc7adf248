/*
 * Describes one entry of the laninfo array, mapped by Gson from the matching keys.
 */
package com.velveza.aimaster.initial.data

import com.google.gson.annotations.SerializedName

/**
 * Addresses stay as nullable strings, while linked and speed are plain Ints.
 */
data class LanInformation(
    @SerializedName("dns1")
    val dns1: String?,
    @SerializedName("dns2")
    val dns2: String?,
    @SerializedName("gateway")
    val gateway: String?,
    @SerializedName("ip")
    val ip: String?,
    @SerializedName("linked")
    val linked: Int,
    @SerializedName("mask")
    val mask: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("speed")
    val speed: Int
)
