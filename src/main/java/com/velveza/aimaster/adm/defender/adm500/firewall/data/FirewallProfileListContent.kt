package com.velveza.aimaster.adm.defender.adm500.firewall.data

import unnamed.AlternateName

/**
 * success is held as text, not as a Boolean.
 */
data class FirewallProfileListContent(
    @field:AlternateName("Profiles")
    val profiles: List<FirewallProfile>,
    @field:AlternateName("success")
    val success: String?
)
