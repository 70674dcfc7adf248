package com.velveza.aimaster.adm.backuprestore.smb.data

import unnamed.AlternateName

/**
 * Each field is read from the JSON key named in its AlternateName, so remainingTime comes from
 * "ETA".
 */
data class SmbTaskProgress(
    @AlternateName("ETA")
    val remainingTime: Long,
    @AlternateName("elapsed_time")
    val elapsedTime: Long,
    @AlternateName("file_name")
    val fileName: String,
    @AlternateName("file_progress")
    val fileProgress: Int,
    @AlternateName("speed")
    val speed: Int,
    @AlternateName("total_progress")
    val totalProgress: Int,
    @AlternateName("total_size")
    val totalSize: Long,
    @AlternateName("success")
    val success: Boolean
)
