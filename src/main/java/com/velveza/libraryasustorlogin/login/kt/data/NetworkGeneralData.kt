/*
 * Holds a network-general JSON reply for Gson, which maps the PascalCase keys to fields and turns
 * the IfList array into a list of If entries.
 */
package com.velveza.libraryasustorlogin.login.kt.data

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson creates this without a constructor, and any missing key,
 * ifList included, leaves null behind a non-null type.
 */
data class NetworkGeneralData(
    @field:SerializedName("DefaultGateway")
    val defaultGateway: String,
    @field:SerializedName("Hostname")
    val hostname: String,
    @field:SerializedName("IPv6Enable")
    val ipv6Enable: String,
    @field:SerializedName("IPv6PrimaryDNS")
    val ipv6PrimaryDNS: String,
    @field:SerializedName("IPv6SecondaryDNS")
    val ipv6SecondaryDNS: String,
    @field:SerializedName("IfList")
    val ifList: List<If>,
    @field:SerializedName("LaggType")
    val laggType: Int,
    @field:SerializedName("LanNumber")
    val lanNumber: Int,
    @field:SerializedName("PrimaryDNS")
    val primaryDNS: String,
    @field:SerializedName("SecondaryDNS")
    val secondaryDNS: String,
    @field:SerializedName("WifiNumber")
    val wifiNumber: Int,
    @field:SerializedName("success")
    val success: Boolean
)
