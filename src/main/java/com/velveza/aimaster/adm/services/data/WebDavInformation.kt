package com.velveza.aimaster.adm.services.data

import unnamed.AlternateName

/**
 * Keys are crossed: webdavEnable comes from "webdav_switch", while portEnable comes from
 * "webdav_enable".
 */
data class WebDavInformation(
    @AlternateName("webdav_switch")
    val webdavEnable: Int,
    @AlternateName("webdav_enable")
    val portEnable: Int,
    @AlternateName("webdav_port")
    val port: Int,
    @AlternateName("webdav_ssl_enable")
    val securedPortEnable: Int,
    @AlternateName("webdav_ssl_port")
    val securedPort: Int,
    @AlternateName("webdav_anonymous_enable")
    val anonymousEnable: Int,
) {
    /**
     * Only exactly 1 means on; any other Int reads as off.
     */
    fun isAnonymousEnable()=anonymousEnable==1

    fun isPortEnable()=portEnable==1

    fun isSecuredPortEnable()=securedPortEnable==1

    fun isWebDavEnable()=webdavEnable==1
}
