package com.velveza.aimaster.adm.access.control.v2.user.data

/**
 * Name status when the name is one the system keeps for itself.
 */
object NameReservedBySystemError : UserNameStatus(null)
