package com.velveza.aimaster.adm.access.control.v2.user.data

/**
 * Name status when no name was typed.
 */
object NameEmptyError : UserNameStatus(null)
