package com.velveza.aimaster.adm.defender.adm300.data

import unnamed.AlternateName

/**
 * `total` and `show` are kept as strings, in the form they arrive under their keys.
 */
data class BlockListContent(
    @field:AlternateName("iplist")
    val blockList: List<BlockIpData>,
    @field:AlternateName("show")
    val show: String,
    @field:AlternateName("success")
    val success: Boolean,
    @field:AlternateName("total")
    val total: String
)
