package com.velveza.aimaster.adm.drasustor.data

import unnamed.AlternateName

/**
 * Interfaces are typed Any, so each entry needs a type check before use.
 */
data class ListenOn(
    @AlternateName("auto_detected")
    val autoDetected: Boolean,
    @AlternateName("interfaces")
    val interfaces: List<Any>
)
