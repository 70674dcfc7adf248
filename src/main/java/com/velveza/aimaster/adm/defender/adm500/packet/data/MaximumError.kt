package com.velveza.aimaster.adm.defender.adm500.packet.data

import unnamed.AlternateName

/**
 * Edit status carrying a maximum value, read from the key "maximum".
 */
data class MaximumError(
    @AlternateName("maximum")
    val maximum: Int
) : NumberOfPacketsEditStatus()
