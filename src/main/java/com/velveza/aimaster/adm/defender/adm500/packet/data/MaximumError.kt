/*
 * An edit result carrying the largest allowed number of packets.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.data

import com.google.gson.annotations.SerializedName

data class MaximumError(
    @SerializedName("maximum")
    val maximum: Int
) : NumberOfPacketsEditStatus()
