/*
 * One server page of trusted rules; the paging source reads total to decide whether more pages
 * follow.
 */
package com.velveza.aimaster.adm.defender.adm500.trusted.data

import com.google.gson.annotations.SerializedName

data class IpListContent(
    @SerializedName("iplist")
    var list: List<IpData>,
    @SerializedName("show")
    val show: Int,
    @SerializedName("total")
    val total: Int
)
