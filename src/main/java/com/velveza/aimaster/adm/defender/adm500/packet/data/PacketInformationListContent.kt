package com.velveza.aimaster.adm.defender.adm500.packet.data

import unnamed.AlternateName

data class PacketInformationListContent(
    @AlternateName("Volume_Remaining_Percentage")
    val volumeRemainingPercentage: Double,
    @AlternateName("Data")
    val list: MutableList<PacketInformation>,
    @AlternateName("Directory_Size")
    val directorySize: Long,
    @AlternateName("Total")
    val total: Long,
    @AlternateName("Volume_Size")
    val volumeSize: Long,
    @AlternateName("success")
    val success: String?
) {

    /**
     * Exactly 10.0 percent remaining already counts as full.
     */
    fun isVolumeFull(): Boolean = volumeRemainingPercentage <= 10.0
}
