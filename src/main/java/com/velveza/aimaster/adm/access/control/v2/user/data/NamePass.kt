package com.velveza.aimaster.adm.access.control.v2.user.data

/**
 * Name status when the name passes every check.
 */
object NamePass : UserNameStatus(null)
