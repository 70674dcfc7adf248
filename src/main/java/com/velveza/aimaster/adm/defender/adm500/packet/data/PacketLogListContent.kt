package com.velveza.aimaster.adm.defender.adm500.packet.data

import unnamed.AlternateName

/**
 * total is read from TotalCount on its own, so it need not equal list.size.
 */
data class PacketLogListContent(
    @AlternateName("Events")
    val list: MutableList<PacketEvent>,
    @AlternateName("TotalCount")
    val total: Long
)
