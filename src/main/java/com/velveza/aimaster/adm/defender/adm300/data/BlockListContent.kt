/*
 * Gson model of a block-list response: entries under iplist, plus show, success and total fields.
 */
package com.velveza.aimaster.adm.defender.adm300.data

import com.google.gson.annotations.SerializedName

data class BlockListContent(
    @field:SerializedName("iplist")
    val blockList: List<BlockIpData>,
    @field:SerializedName("show")
    val show: String,
    @field:SerializedName("success")
    val success: Boolean,
    @field:SerializedName("total")
    val total: String
)
