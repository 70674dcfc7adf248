package com.velveza.aimaster.adm.defender.adm500.packet.data

/** Edit status of an empty packet count. */
object EmptyError : NumberOfPacketsEditStatus()
