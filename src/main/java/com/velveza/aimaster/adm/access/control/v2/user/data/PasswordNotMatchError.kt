package com.velveza.aimaster.adm.access.control.v2.user.data

/**
 * Password status when the confirmation differs from the password.
 */
object PasswordNotMatchError : UserPasswordStatus(null)
