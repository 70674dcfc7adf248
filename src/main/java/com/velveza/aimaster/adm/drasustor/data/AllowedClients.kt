package com.velveza.aimaster.adm.drasustor.data

import unnamed.AlternateName

/**
 * whiteList entries are typed Any, so callers must check each entry's type.
 */
data class AllowedClients(
    @AlternateName("allow_all")
    val allowAll: Boolean,
    @AlternateName("white_list")
    val whiteList: List<Any>,
)
