/*
 * Carries connection flags that Gson fills from the JSON keys named in the annotations, so
 * internetAccess reads internet_access.
 */
package com.velveza.aimaster.adm.web.center.data

import com.google.gson.annotations.SerializedName

data class EzConnectStatus(
    @field:SerializedName("editable") val editable: Boolean,
    @field:SerializedName("internet_access") val internetAccess: Boolean,
    @field:SerializedName("p2p_access") val p2pAccess: Boolean,
    @field:SerializedName("status") val status: Int,
    @field:SerializedName("success") val success: Boolean,
)
