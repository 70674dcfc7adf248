package com.velveza.aimaster.initial.data

import unnamed.AlternateName

/**
 * Offset is held as a String, so no numeric value is derived here.
 */
data class TimezoneData(
    @AlternateName("description")
    val description: String,
    @AlternateName("id")
    val id: String,
    @AlternateName("offset")
    val offset: String
)
