package com.velveza.aimaster.adm.web.center.data

import unnamed.bu4

/**
 * Status is a raw integer; this class gives its values no meaning.
 */
data class EzConnectStatus(
    @field:bu4("editable") val editable: Boolean,
    @field:bu4("internet_access") val internetAccess: Boolean,
    @field:bu4("p2p_access") val p2pAccess: Boolean,
    @field:bu4("status") val status: Int,
    @field:bu4("success") val success: Boolean,
)
