package com.velveza.libraryasustorlogin.monitor.data

import unnamed.AlternateName

/**
 * Only function has a default, so it is null when omitted; the others must be supplied.
 */
data class EventStatusResponse(
    @AlternateName("stamp") val stamp: String,
    @AlternateName("halt") val halt: String,
    @AlternateName("adm_update") val admUpdateEventCount: Int,
    @AlternateName("function") val function: String? = null
)
