package com.velveza.aimaster.adm.information.temperature.data

import unnamed.AlternateName

/**
 * Pairs one Disk with its DiskBox; diskBox is nullable, so it may be absent.
 */
data class DiskInformation(
        @AlternateName("disk")
        val disk: Disk,
        @AlternateName("diskBox")
        val diskBox: DiskBox?
)
