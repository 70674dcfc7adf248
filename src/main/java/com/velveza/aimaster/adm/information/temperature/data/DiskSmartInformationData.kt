package com.velveza.aimaster.adm.information.temperature.data

import unnamed.AlternateName

/**
 * Unlike DiskBoxContent, disks is nullable here, so callers must handle a missing list.
 */
data class DiskSmartInformationData(
        @AlternateName("disks")
        val disks: List<Disk>?,
        @AlternateName("success")
        val success: Boolean
)
