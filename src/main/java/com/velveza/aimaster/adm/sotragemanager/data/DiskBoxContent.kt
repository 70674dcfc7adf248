package com.velveza.aimaster.adm.sotragemanager.data

import unnamed.bu4

/**
 * Pairs the box list with a success flag; the list type is non-null.
 */
data class DiskBoxContent(
    @bu4("diskbox")
    val diskBoxList: List<DiskBox>,
    @bu4("success")
    val success: Boolean
)
