/*
 * A page of stored capture files, returned together with figures for the storage volume.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.data

import com.google.gson.annotations.SerializedName

data class PacketInformationListContent(
    @SerializedName("Volume_Remaining_Percentage")
    val volumeRemainingPercentage: Double,
    @SerializedName("Data")
    val list: MutableList<PacketInformation>,
    @SerializedName("Directory_Size")
    val directorySize: Long,
    @SerializedName("Total")
    val total: Long,
    @SerializedName("Volume_Size")
    val volumeSize: Long,
    @SerializedName("success")
    val success: String?
) {

    /**
     * The volume counts as full when 10 percent or less remains, so exactly 10.0 counts as full.
     */
    fun isVolumeFull(): Boolean = volumeRemainingPercentage <= 10.0
}
