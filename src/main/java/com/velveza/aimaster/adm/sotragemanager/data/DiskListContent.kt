package com.velveza.aimaster.adm.sotragemanager.data

import unnamed.bu4

/**
 * Carries disks with bay and md2 values but, unlike DiskBoxContent, no success flag.
 */
data class DiskListContent(
    @bu4("bay")
    val bay: Int,
    @bu4("disks")
    val disks: List<Disk>,
    @bu4("md2")
    val md2: Int
)
