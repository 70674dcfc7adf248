/*
 * Gson model telling whether interfaces were auto-detected, plus an untyped interface list.
 */
package com.velveza.aimaster.adm.drasustor.data

import com.google.gson.annotations.SerializedName

data class ListenOn(
    @SerializedName("auto_detected")
    val autoDetected: Boolean,
    @SerializedName("interfaces")
    val interfaces: List<Any>
)
