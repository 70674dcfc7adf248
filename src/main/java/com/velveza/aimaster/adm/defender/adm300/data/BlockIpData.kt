/*
 * Gson model of one blocked IP entry, holding its block, remaining and join times as strings.
 */
package com.velveza.aimaster.adm.defender.adm300.data

import com.google.gson.annotations.SerializedName

data class BlockIpData(
    @field:SerializedName("ip")
    val ip: String? = null,
    @field:SerializedName("blocktime")
    var blockTime: String? = null,
    @field:SerializedName("remaintime")
    var remainTime: String? = null,
    @field:SerializedName("jointime")
    val joinTime: String
)
