package com.velveza.aimaster.adm.drasustor.data

import unnamed.AlternateName

/**
 * Aliases are typed Any, so each entry needs a type check before use.
 */
data class Home(
    @AlternateName("alias_enabled")
    val aliasEnabled: Boolean,
    @AlternateName("aliases")
    val aliases: List<Any>,
    @AlternateName("root")
    val root: String?
)
