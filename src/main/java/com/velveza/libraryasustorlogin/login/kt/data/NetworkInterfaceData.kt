package com.velveza.libraryasustorlogin.login.kt.data

/**
 * Written from its caller (SettingsServiceModel.requestNetworkInterface): one interface's answer
 * to `settings/network.cgi tab=Ethernet`; only the fields the model reads.
 */
class NetworkInterfaceData {
    var success: Boolean = false

    /** One IPv6 address or a comma-separated list, each may carry a "/prefix". */
    var realIPv6Addrs: String? = null
}
