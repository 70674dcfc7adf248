package com.velveza.aimaster.adm.defender.adm500.risk.data

import unnamed.AlternateName

/**
 * list holds one page; total counts all entries and decides whether another page follows.
 */
data class AbuseIpDbListContent(
    @AlternateName("iplist") val list: List<AbuseIpDbIpData>,
    @AlternateName("show") val show: Int,
    @AlternateName("success") val success: Boolean,
    @AlternateName("total") val total: Int,
)
