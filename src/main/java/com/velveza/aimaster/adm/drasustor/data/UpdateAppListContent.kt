/*
 * Holds an app update list that Gson parses: items with a total count, a nullable type, and Int
 * nas-mode and update fields.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.annotations.SerializedName

data class UpdateAppListContent(
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("nas-mode")
    val nasMode: Int,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("total")
    val total: Int,
    @SerializedName("type")
    val type: String?,
    @SerializedName("update")
    val update: Int
)
