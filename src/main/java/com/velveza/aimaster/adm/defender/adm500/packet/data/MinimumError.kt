/*
 * An edit result carrying the smallest allowed number of packets.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.data

import com.google.gson.annotations.SerializedName

data class MinimumError(
    @SerializedName("minimum")
    val minimum: Int
) : NumberOfPacketsEditStatus()
