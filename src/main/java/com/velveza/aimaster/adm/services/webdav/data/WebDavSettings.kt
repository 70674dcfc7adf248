package com.velveza.aimaster.adm.services.webdav.data

import unnamed.AlternateName

/**
 * Defaults: WebDAV and the plain port 9800 start enabled, while secured port 9801, port forwarding
 * and anonymous access start disabled.
 */
data class WebDavSettings(
    @AlternateName("webdavEnable")
    var webdavEnable: Boolean = true,
    @AlternateName("portEnable")
    var portEnable: Boolean = true,
    @AlternateName("port")
    var port: Int = 9800,
    @AlternateName("securedPortEnable")
    var securedPortEnable: Boolean = false,
    @AlternateName("securedPort")
    var securedPort: Int = 9801,
    @AlternateName("ezConnectPortForwardingEnable")
    var ezConnectPortForwardingEnable: Boolean = false,
    @AlternateName("anonymousEnable")
    var anonymousEnable: Boolean = false
)
