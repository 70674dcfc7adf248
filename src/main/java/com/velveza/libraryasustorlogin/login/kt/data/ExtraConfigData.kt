/*
 * Holds mutable delay values for ipv4, ipv6, tunnel, relay, wan and ddns, plus two flags,
 * defaulting to zero or false.
 */
package com.velveza.libraryasustorlogin.login.kt.data

data class ExtraConfigData(
    var ipv4Delay: Long = 0L,
    var ipv6Delay: Long = 0L,
    var tunnelDelay: Long = 0L,
    var relayDelay: Long = 0L,
    var wanDelay: Long = 0L,
    var ddnsDelay: Long = 0L,
    var disableUserTask: Boolean = false,
    var fixedPriority: Boolean = false
)
