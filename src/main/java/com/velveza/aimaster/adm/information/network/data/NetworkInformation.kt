package com.velveza.aimaster.adm.information.network.data

import unnamed.AlternateName

/**
 * Only wanIp is mutable after construction. Every string field may be null, so check each before
 * use.
 */
data class NetworkInformation(
    @AlternateName("server")
    val server: String?,
    @AlternateName("dns")
    val dns: String?,
    @AlternateName("dns2")
    val dns2: String?,
    @AlternateName("gw")
    val gateway: String?,
    @AlternateName("gwip")
    val gatewayIp: String?,
    @AlternateName("wanip")
    var wanIp: String?,
    @AlternateName("netif")
    val networkInterfaces: List<NetworkInterface>,
    @AlternateName("success")
    val success: Boolean
)
