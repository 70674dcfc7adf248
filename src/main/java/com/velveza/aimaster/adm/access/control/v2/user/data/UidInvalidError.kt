/*
 * User-UID status carrying an integer error code for an invalid UID.
 */
package com.velveza.aimaster.adm.access.control.v2.user.data

data class UidInvalidError(
    val errorCode: Int
) : UserUidStatus(null)
