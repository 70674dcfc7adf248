package com.velveza.aimaster.adm.defender.adm500.packet.data

/** Edit status of a packet count inside the allowed range. */
object Pass : NumberOfPacketsEditStatus()
