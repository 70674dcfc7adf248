/*
 * One parsed list response; the page source compares total with the items loaded so far to stop
 * paging.
 */
package com.velveza.aimaster.adm.defender.adm500.risk.data

import com.google.gson.annotations.SerializedName

data class AbuseIpDbListContent(
    @SerializedName("iplist") val list: List<AbuseIpDbIpData>,
    @SerializedName("show") val show: Int,
    @SerializedName("success") val success: Boolean,
    @SerializedName("total") val total: Int,
)
