package com.velveza.aimaster.adm.defender.adm500.black.data

import unnamed.AlternateName

/**
 * The default gives an empty list, not null, when "userApps" is absent.
 */
data class UserApps(
    @AlternateName("userApps")
    val apps: List<String> = listOf()
)
