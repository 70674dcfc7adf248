package com.velveza.aimaster.adm.defender.adm500.packet.data

import unnamed.AlternateName

/**
 * Edit status carrying a minimum value, read from the key "minimum".
 */
data class MinimumError(
    @AlternateName("minimum")
    val minimum: Int
) : NumberOfPacketsEditStatus()
