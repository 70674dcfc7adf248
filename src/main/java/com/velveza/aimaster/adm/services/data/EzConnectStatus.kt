package com.velveza.aimaster.adm.services.data

import unnamed.AlternateName

/**
 * Flags arrive as Booleans here, unlike the 0/1 Ints in ServicesSettings; status stays a raw Int.
 */
data class EzConnectStatus(
    @AlternateName("editable")
    val editable: Boolean,
    @AlternateName("internet_access")
    val internetAccess: Boolean,
    @AlternateName("p2p_access")
    val p2pAccess: Boolean,
    @AlternateName("status")
    val status: Int,
    @AlternateName("success")
    val success: Boolean
)
