/*
 * Maps a page of groups with a total and success flag; clone yields a copy with its own list and
 * Group objects.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class GroupListContent(
    @SerializedName("datas") val data: List<Group>,
    @SerializedName("total") val total: Int,
    @SerializedName("success") val success: Boolean
) {
    // Deep copy through a JSON round trip
    fun clone(): GroupListContent = Gson().fromJson(Gson().toJson(this), GroupListContent::class.java)
}
