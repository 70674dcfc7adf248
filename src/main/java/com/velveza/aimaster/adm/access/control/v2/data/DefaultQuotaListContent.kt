/*
 * Maps a response of default quota entries per volume, plus a total, success flag and all_zero
 * value.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.annotations.SerializedName

data class DefaultQuotaListContent(
    @SerializedName("all_zero") val allZero: Int,
    @SerializedName("datas") val list: List<QuotaData>,
    @SerializedName("total") val total: Int,
    @SerializedName("success") val success: Boolean
)
