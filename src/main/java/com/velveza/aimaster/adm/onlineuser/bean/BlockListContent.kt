/*
 * Wraps a block-list response: Gson fills blockList from the iplist array of BlockIpData entries,
 * alongside show, success and total.
 */
package com.velveza.aimaster.adm.onlineuser.bean

import com.google.gson.annotations.SerializedName

data class BlockListContent(
        @SerializedName(value = "iplist") val blockList: List<BlockIpData>,
        @SerializedName(value = "show") val show: String,
        @SerializedName(value = "success") val success: Boolean,
        @SerializedName(value = "total") val total: String,
)
