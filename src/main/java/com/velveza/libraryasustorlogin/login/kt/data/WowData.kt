package com.velveza.libraryasustorlogin.login.kt.data

/**
 * Written from its caller (LoginInfoUpdater, the wake-on-WAN result): the account the NAS keeps for
 * waking it over the internet (`settings/wow.cgi act=get`).
 */
class WowData {
    var username: String? = null
    var password: String? = null
}
