/*
 * Gson model of a changed-app list response, holding the app items, the total, type, update and
 * nas-mode values and a success flag, each read from its JSON key.
 */
package com.velveza.aimaster.adm.appcentral.bean

import com.google.gson.annotations.SerializedName

data class ChangedAppListContent(
    @field:SerializedName("items")
    val items: List<AppItem>,
    @field:SerializedName("nas-mode")
    val nasMode: Int,
    @field:SerializedName("total")
    val total: Int,
    @field:SerializedName("type")
    val type: String,
    @field:SerializedName("update")
    val update: Int,
    @field:SerializedName("success")
    val success: Boolean
)
