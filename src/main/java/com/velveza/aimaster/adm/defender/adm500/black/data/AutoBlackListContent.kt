package com.velveza.aimaster.adm.defender.adm500.black.data

import unnamed.AlternateName

/**
 * list holds only the entries sent in this response, so its size can be below total.
 */
data class AutoBlackListContent(
    @AlternateName("iplist")
    val list: List<AutoBlackIpData>,
    @AlternateName("show") // Page size
    val show: Int,
    @AlternateName("total") // Total number of entries in the list
    val total: Int
)
