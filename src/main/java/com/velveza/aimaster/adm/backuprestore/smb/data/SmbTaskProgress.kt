package com.velveza.aimaster.adm.backuprestore.smb.data

import com.google.gson.annotations.SerializedName

/**
 * Each field is read from the JSON key named in its SerializedName, so remainingTime comes from
 * "ETA".
 */
data class SmbTaskProgress(
    @SerializedName("ETA")
    val remainingTime: Long,
    @SerializedName("elapsed_time")
    val elapsedTime: Long,
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("file_progress")
    val fileProgress: Int,
    @SerializedName("speed")
    val speed: Int,
    @SerializedName("total_progress")
    val totalProgress: Int,
    @SerializedName("total_size")
    val totalSize: Long,
    @SerializedName("success")
    val success: Boolean
)
