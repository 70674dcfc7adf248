package com.velveza.libraryasustorlogin.login.kt.data

import unnamed.AlternateName

/**
 * Keys are PascalCase except lowercase "success", and IPv6Enable is held as a String rather than a
 * flag. With no defaults, every field must be supplied at construction.
 */
data class NetworkGeneralData(
    @field:AlternateName("DefaultGateway")
    val defaultGateway: String,
    @field:AlternateName("Hostname")
    val hostname: String,
    @field:AlternateName("IPv6Enable")
    val ipv6Enable: String,
    @field:AlternateName("IPv6PrimaryDNS")
    val ipv6PrimaryDNS: String,
    @field:AlternateName("IPv6SecondaryDNS")
    val ipv6SecondaryDNS: String,
    @field:AlternateName("IfList")
    val ifList: List<If>,
    @field:AlternateName("LaggType")
    val laggType: Int,
    @field:AlternateName("LanNumber")
    val lanNumber: Int,
    @field:AlternateName("PrimaryDNS")
    val primaryDNS: String,
    @field:AlternateName("SecondaryDNS")
    val secondaryDNS: String,
    @field:AlternateName("WifiNumber")
    val wifiNumber: Int,
    @field:AlternateName("success")
    val success: Boolean
)
