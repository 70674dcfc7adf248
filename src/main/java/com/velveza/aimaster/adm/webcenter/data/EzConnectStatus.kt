/*
 * Groups internet and peer-to-peer access flags, an editable flag, an integer status and a success
 * flag into one read-only value.
 */
package com.velveza.aimaster.adm.webcenter.data

import unnamed.l95

data class EzConnectStatus(
    @l95("editable")
    val editable: Boolean,
    @l95("internet_access")
    val internetAccess: Boolean,
    @l95("p2p_access")
    val p2pAccess: Boolean,
    @l95("status")
    val status: Int,
    @l95("success")
    val success: Boolean
)
