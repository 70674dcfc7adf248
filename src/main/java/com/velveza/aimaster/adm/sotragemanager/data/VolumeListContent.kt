package com.velveza.aimaster.adm.sotragemanager.data

import unnamed.AlternateName

/**
 * Each field is filled from the key named in its AlternateName annotation.
 */
data class VolumeListContent(
    @field:AlternateName("bay") val bay: Int,
    @field:AlternateName("cachesup") val isSupportSsdCache: Boolean,
    @field:AlternateName("success") val success: Boolean,
    @field:AlternateName("sysvol") val systemVolumeStatus: Int,
    @field:AlternateName("volumes") val volumes: List<Volume>
)
