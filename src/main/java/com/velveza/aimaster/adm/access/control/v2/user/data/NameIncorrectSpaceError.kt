package com.velveza.aimaster.adm.access.control.v2.user.data

/**
 * Name status when the name has spaces where none may be.
 */
object NameIncorrectSpaceError : UserNameStatus(null)
