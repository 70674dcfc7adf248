package com.velveza.aimaster.adm.access.control.v2.user.data

/**
 * Password status when the password (or its confirmation) passes.
 */
object PasswordPass : UserPasswordStatus(null)
