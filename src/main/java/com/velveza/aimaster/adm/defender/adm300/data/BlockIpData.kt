package com.velveza.aimaster.adm.defender.adm300.data

import unnamed.AlternateName

/**
 * Each field reads the key named in its annotation. `joinTime` has no default, so it must be
 * given.
 */
data class BlockIpData(
    @field:AlternateName("ip")
    val ip: String? = null,
    @field:AlternateName("blocktime")
    var blockTime: String? = null,
    @field:AlternateName("remaintime")
    var remainTime: String? = null,
    @field:AlternateName("jointime")
    val joinTime: String
)
