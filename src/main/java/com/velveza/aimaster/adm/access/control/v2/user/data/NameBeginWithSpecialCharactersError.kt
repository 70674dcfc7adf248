package com.velveza.aimaster.adm.access.control.v2.user.data

/**
 * Name status when the name begins with a character a name may not begin with.
 */
object NameBeginWithSpecialCharactersError : UserNameStatus(null)
