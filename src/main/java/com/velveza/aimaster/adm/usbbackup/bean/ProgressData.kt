package com.velveza.aimaster.adm.usbbackup.bean

import unnamed.AlternateName

/**
 * Every field is val, so each progress update needs a new instance.
 */
data class ProgressData(
    @AlternateName("success") val success: Boolean,
    @AlternateName("state") val state: String?,
    @AlternateName("file name") val fileName: String?,
    @AlternateName("elapsed_time") val elapsed_time: Int,
    @AlternateName("remaining_time") val remaining_time: Int,
    @AlternateName("total_progress") val total_progress: Int
)
