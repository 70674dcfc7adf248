package com.velveza.aimaster.adm.access.control.v2.user.data

import unnamed.AlternateName
import unnamed.PasswordFailure

/**
 * Password status carrying the failure details, read from key fail.
 */
data class PasswordInvalidError(
    @AlternateName("fail")
    val fail: PasswordFailure
) : UserPasswordStatus()
