package com.velveza.aimaster.initial.data

import unnamed.bu4

/**
 * Both disk lists may be null, which differs from empty.
 */
data class DiskListContent(
    @bu4("bay")
    val bay: Int,
    @bu4("disks")
    val disks: List<Disk>?,
    @bu4("md2disks")
    val md2Disks: List<Disk>?,
    @bu4("success")
    val success: Boolean
)
