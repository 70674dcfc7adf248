package com.velveza.aimaster.adm.sotragemanager.data

import com.google.gson.annotations.SerializedName

/**
 * Each field is filled from the key named in its SerializedName annotation.
 */
data class VolumeListContent(
    @field:SerializedName("bay") val bay: Int,
    @field:SerializedName("cachesup") val isSupportSsdCache: Boolean,
    @field:SerializedName("success") val success: Boolean,
    @field:SerializedName("sysvol") val systemVolumeStatus: Int,
    @field:SerializedName("volumes") val volumes: List<Volume>
)
