/*
 * Gson model of an installed-apps reply: an authorization flag, a success flag, the items, a total
 * and an update count, each matched to its JSON key through SerializedName.
 */
package com.velveza.libraryasustorlogin.login.kt.data

import com.google.gson.annotations.SerializedName

data class AppInstalledInfoData(
    @SerializedName("isAuthorized")
    var isAuthorized: Boolean,
    @SerializedName("items")
    var items: List<Item> = listOf(),
    @SerializedName("success")
    var success: Boolean = false,
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("update")
    var update: Int = 0
)
