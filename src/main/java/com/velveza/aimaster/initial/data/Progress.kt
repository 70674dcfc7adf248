package com.velveza.aimaster.initial.data

import unnamed.AlternateName

/**
 * Omitting both arguments gives type 1 and step 0, and neither value is range-checked.
 */
data class Progress(
    @AlternateName("type")
    val type: Int = 1,
    @AlternateName("step")
    val step: Int = 0
)
