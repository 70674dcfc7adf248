/*
 * Wraps the userApps JSON string list, which defaults to empty.
 */
package com.velveza.aimaster.adm.defender.adm500.black.data

import com.google.gson.annotations.SerializedName

data class UserApps(
    @SerializedName("userApps")
    val apps: List<String> = listOf()
)
