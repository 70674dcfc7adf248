package com.velveza.aimaster.adm.defender.adm500.firewall.data

import unnamed.AlternateName

/**
 * Only continent is mutable here, and it starts as an empty string, so it can be set after
 * construction.
 */
data class GeoRegionListContent(
    @field:AlternateName("continent")
    var continent:String = "",
    @field:AlternateName("country")
    val country: List<String> = emptyList()
)
