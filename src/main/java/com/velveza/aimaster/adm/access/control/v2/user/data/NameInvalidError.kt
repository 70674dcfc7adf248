/*
 * User-name status carrying an integer error code for an invalid name.
 */
package com.velveza.aimaster.adm.access.control.v2.user.data

data class NameInvalidError(
    val errorCode: Int
) : UserNameStatus(null)
