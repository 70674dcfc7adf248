package com.velveza.aimaster.adm.appcentral.bean

import unnamed.bu4

/**
 * Subtype of AppInstallInfo whose only own field is the port, read from key "port".
 */
data class ProxyPortData(
    @bu4("port")
    val port: Int,
) : AppInstallInfo()
