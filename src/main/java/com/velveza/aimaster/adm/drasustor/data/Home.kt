/*
 * Gson model of a home object with alias flag, untyped alias list and root.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.annotations.SerializedName

data class Home(
    @SerializedName("alias_enabled")
    val aliasEnabled: Boolean,
    @SerializedName("aliases")
    val aliases: List<Any>,
    @SerializedName("root")
    val root: String?
)
