package com.velveza.libraryasustorlogin.login.kt.data

/**
 * One interface's answer to `settings/network.cgi tab=Ethernet`, as
 * SettingsServiceModel.requestNetworkInterface reads it; only the fields the model reads.
 */
class NetworkInterfaceData {
    var success: Boolean = false

    /** One IPv6 address or a comma-separated list, each may carry a "/prefix". */
    var realIPv6Addrs: String? = null
}
