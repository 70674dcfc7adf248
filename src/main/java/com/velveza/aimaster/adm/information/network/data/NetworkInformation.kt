/*
 * Gson model for a network-information response, mapping short JSON keys such as "gw", "gwip" and
 * "netif" onto readable Kotlin property names.
 */
package com.velveza.aimaster.adm.information.network.data

import com.google.gson.annotations.SerializedName

/**
 * Only wanIp is a var, so it can be reassigned after parsing; the other fields are read-only.
 */
data class NetworkInformation(
    @SerializedName("server")
    val server: String?,
    @SerializedName("dns")
    val dns: String?,
    @SerializedName("dns2")
    val dns2: String?,
    @SerializedName("gw")
    val gateway: String?,
    @SerializedName("gwip")
    val gatewayIp: String?,
    @SerializedName("wanip")
    var wanIp: String?,
    @SerializedName("netif")
    val networkInterfaces: List<NetworkInterface>,
    @SerializedName("success")
    val success: Boolean
)
