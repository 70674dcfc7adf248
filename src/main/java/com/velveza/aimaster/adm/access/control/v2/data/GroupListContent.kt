package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.Gson
import unnamed.AlternateName

data class GroupListContent(
    @AlternateName("datas") val data: List<Group>,
    @AlternateName("total") val total: Int,
    @AlternateName("success") val success: Boolean
) {
    // Deep copy through a JSON round trip
    fun clone(): GroupListContent = Gson().fromJson(Gson().toJson(this), GroupListContent::class.java)
}
