package com.velveza.aimaster.adm.defender.adm500.trusted.data

import unnamed.AlternateName

/**
 * One page of trusted IPs; total counts all entries, not only those in list.
 */
data class IpListContent(
    @AlternateName("iplist")
    var list: List<IpData>,
    @AlternateName("show")
    val show: Int,
    @AlternateName("total")
    val total: Int
)
