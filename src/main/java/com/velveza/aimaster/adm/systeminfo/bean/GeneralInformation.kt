/*
 * Holds one network summary: DNS servers, gateway, WAN address, server and a success flag, plus a
 * list of Netif entries.
 */
package com.velveza.aimaster.adm.systeminfo.bean

import unnamed.qq2

/**
 * Unlike Netif and SystemInformationData, every property here is declared non-null.
 */
data class GeneralInformation (
    @qq2("dns")
    val dns: String,

    @qq2("dns2")
    val dns2: String,

    @qq2("gw")
    val gateway: String,

    @qq2("gwip")
    val gatewayIp: String,

    @qq2("netif")
    val netif: List<Netif>,

    @qq2("server")
    val server: String,

    @qq2("success")
    val success: Boolean,

    @qq2("wanip")
    val wanIp: String
)
