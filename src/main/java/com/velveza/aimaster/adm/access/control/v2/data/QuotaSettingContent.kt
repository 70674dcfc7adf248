package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.Gson
import unnamed.AlternateName

data class QuotaSettingContent(
    @AlternateName("datas") val data: List<Quota>,
    @AlternateName("success") val success: Boolean,
    @AlternateName("total") val total: Int
) {
    // Deep copy through a JSON round trip
    fun clone(): QuotaSettingContent = Gson().fromJson(Gson().toJson(this), QuotaSettingContent::class.java)
}
