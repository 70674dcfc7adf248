package com.velveza.aimaster.adm.access.control.v2.user.data

/**
 * Name status when the name holds a symbol the NAS does not accept.
 */
object NameContainUnsupportedSymbolsError : UserNameStatus(null)
