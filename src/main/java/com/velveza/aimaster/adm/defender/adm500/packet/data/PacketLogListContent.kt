/*
 * A list of packet events together with their reported total count.
 */
package com.velveza.aimaster.adm.defender.adm500.packet.data

import com.google.gson.annotations.SerializedName

data class PacketLogListContent(
    @SerializedName("Events")
    val list: MutableList<PacketEvent>,
    @SerializedName("TotalCount")
    val total: Long
)
