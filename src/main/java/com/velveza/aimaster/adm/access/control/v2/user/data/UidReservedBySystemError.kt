package com.velveza.aimaster.adm.access.control.v2.user.data

/**
 * Uid status when the uid is one the system keeps for itself.
 */
object UidReservedBySystemError : UserUidStatus(null)
