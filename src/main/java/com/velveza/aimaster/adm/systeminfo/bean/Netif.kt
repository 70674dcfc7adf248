/*
 * Describes one netif entry as an immutable value: addresses, mac, name, aggregation mode and
 * status.
 */
package com.velveza.aimaster.adm.systeminfo.bean

import unnamed.qq2

/**
 * Only status is non-null, so callers must handle any of the string properties being null.
 */
data class Netif (
    @qq2("ipv4")
    val ipv4: String?,

    @qq2("ipv6")
    val ipv6: String?,

    @qq2("laggmode")
    val linkAggregationMode: String?,

    @qq2("mac")
    val mac: String?,

    @qq2("name")
    val name: String?,

    @qq2("status")
    val status: Boolean
)
