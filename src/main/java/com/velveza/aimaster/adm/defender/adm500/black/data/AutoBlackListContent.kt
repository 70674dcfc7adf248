package com.velveza.aimaster.adm.defender.adm500.black.data

import com.google.gson.annotations.SerializedName

/**
 * list holds only the entries sent in this response, so its size can be below total.
 */
data class AutoBlackListContent(
    @SerializedName("iplist")
    val list: List<AutoBlackIpData>,
    @SerializedName("show") // Page size
    val show: Int,
    @SerializedName("total") // Total number of entries in the list
    val total: Int
)
