package com.velveza.aimaster.adm.web.center.web.server.data

import unnamed.AlternateName

internal data class WebServerSettingsEditStatus(
    @AlternateName("portStatus")
    var portStatus: PortStatus = PortPass,

    @AlternateName("securedPortStatus")
    var securedPortStatus: PortStatus = PortPass,

    @AlternateName("cacheSizeStatus")
    var cacheSizeStatus: CacheSizeStatus = CacheSizePass,
) {
    /**
     * Passes only when both ports and the cache size pass. A fresh instance passes because every
     * field defaults to its pass value.
     */
    fun isPass() = (portStatus is PortPass) &&
            (securedPortStatus is PortPass) &&
            (cacheSizeStatus is CacheSizePass)
}
