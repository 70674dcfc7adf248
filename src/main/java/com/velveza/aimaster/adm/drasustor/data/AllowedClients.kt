/*
 * Gson model pairing an allow_all switch with an untyped white_list of entries.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.annotations.SerializedName

data class AllowedClients(
    @SerializedName("allow_all")
    val allowAll: Boolean,
    @SerializedName("white_list")
    val whiteList: List<Any>,
)
