package com.velveza.aimaster.adm.access.control.v2.user.data

/**
 * Uid status when the uid lies outside the range a user may have.
 */
object UidOutOfRangeError : UserUidStatus(null)
