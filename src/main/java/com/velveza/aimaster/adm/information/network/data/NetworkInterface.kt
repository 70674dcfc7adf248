/*
 * Gson model for one entry of the "netif" array, describing a single interface.
 */
package com.velveza.aimaster.adm.information.network.data

import com.google.gson.annotations.SerializedName

/**
 * Status is a non-null Boolean; text fields such as mac and ipv6 are nullable.
 */
data class NetworkInterface(
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("mac")
    val mac: String?,
    @SerializedName("ipv4")
    val ipv4: String?,
    @SerializedName("ipv6")
    val ipv6: String?,
    @SerializedName("laggmode")
    val linkAggregateMode: String?
)
