/*
 * Gson-deserialized status reply: snake_case JSON keys such as internet_access map onto camelCase
 * Boolean access flags, an integer status and a success flag.
 */
package com.velveza.aimaster.adm.services.data

import com.google.gson.annotations.SerializedName

data class EzConnectStatus(
    @SerializedName("editable")
    val editable: Boolean,
    @SerializedName("internet_access")
    val internetAccess: Boolean,
    @SerializedName("p2p_access")
    val p2pAccess: Boolean,
    @SerializedName("status")
    val status: Int,
    @SerializedName("success")
    val success: Boolean
)
