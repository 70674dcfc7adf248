/*
 * Maps one response listing apps together with a total count and a success flag.
 */
package com.velveza.aimaster.adm.access.control.v2.data

import com.google.gson.annotations.SerializedName

data class AppListContent(
    @SerializedName("items") val list: List<App>,
    @SerializedName("total") val total: Int,
    @SerializedName("success") val success: Boolean
)
