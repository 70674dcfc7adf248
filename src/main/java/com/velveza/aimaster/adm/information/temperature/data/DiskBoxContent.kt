package com.velveza.aimaster.adm.information.temperature.data

import unnamed.AlternateName

/**
 * diskBoxList is declared non-null and is carried alongside the success flag.
 */
data class DiskBoxContent(
        @AlternateName("diskbox")
        val diskBoxList: List<DiskBox>,
        @AlternateName("success")
        val success: Boolean
)
