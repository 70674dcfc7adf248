package com.velveza.libraryasustorlogin.login.kt.data

/**
 * The account the NAS keeps for waking it over the internet (`settings/wow.cgi act=get`), as
 * LoginInfoUpdater reads the wake-on-WAN result.
 */
class WowData {
    var username: String? = null
    var password: String? = null
}
