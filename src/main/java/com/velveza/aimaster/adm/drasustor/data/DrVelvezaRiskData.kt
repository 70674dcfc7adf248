package com.velveza.aimaster.adm.drasustor.data

import unnamed.AlternateName

/**
 * Counts start at zero and errorList starts empty, so a default instance holds no risks or errors.
 */
data class DrVelvezaRiskData(
    @AlternateName("networkRiskCount")
    var networkRiskCount: Int = 0,
    @AlternateName("accountRiskCount")
    var accountRiskCount: Int = 0,
    @AlternateName("servicesRiskCount")
    var servicesRiskCount: Int = 0,
    @AlternateName("updateRiskCount")
    var updateRiskCount: Int = 0,
    @AlternateName("errorList")
    var errorList: List<Int> = listOf(),
)
