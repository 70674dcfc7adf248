package com.velveza.aimaster.adm.defender.adm500.firewall.data

import unnamed.AlternateName

/**
 * A profile always carries a rules list, while its name, description and UUID may be null.
 */
data class FirewallProfile(
    @field:AlternateName("Name")
    val name: String?,
    @field:AlternateName("Description")
    val description: String?,
    @field:AlternateName("UUID")
    val uuid: String?,
    @field:AlternateName("Owner")
    val owner: Int,
    @field:AlternateName("Rules")
    val rules: ArrayList<Rule>
)
