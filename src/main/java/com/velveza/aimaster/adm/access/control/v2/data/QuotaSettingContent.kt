/*
 * Maps a response of per-volume quotas; clone gives a separate copy, so changing a quota value on
 * it leaves this instance's Quota objects unchanged.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class QuotaSettingContent(
    @SerializedName("datas") val data: List<Quota>,
    @SerializedName("success") val success: Boolean,
    @SerializedName("total") val total: Int
) {
    // Deep copy through a JSON round trip
    fun clone(): QuotaSettingContent = Gson().fromJson(Gson().toJson(this), QuotaSettingContent::class.java)
}
