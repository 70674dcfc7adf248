package com.velveza.aimaster.adm.defender.adm500.firewall.data

import unnamed.AlternateName

/**
 * Building this without arguments gives an empty list, never null.
 */
data class GeoContinentListContent(
    @field:AlternateName("continent")
    val continent: List<String> = emptyList()
)
