package com.velveza.aimaster.adm.information.network.data

import unnamed.AlternateName

/**
 * All string fields are nullable and need checks; status is a non-null Boolean.
 */
data class NetworkInterface(
    @AlternateName("name")
    val name: String?,
    @AlternateName("status")
    val status: Boolean,
    @AlternateName("mac")
    val mac: String?,
    @AlternateName("ipv4")
    val ipv4: String?,
    @AlternateName("ipv6")
    val ipv6: String?,
    @AlternateName("laggmode")
    val linkAggregateMode: String?
)
