/*
 * Holds WebDAV settings parsed by Gson. The helpers turn the Int flags into Booleans, and only 1
 * counts as on.
 */
package com.velveza.aimaster.adm.services.data

import com.google.gson.annotations.SerializedName

/**
 * The JSON key webdav_switch fills webdavEnable, while webdav_enable fills portEnable, so
 * isWebDavEnable reads webdav_switch.
 */
data class WebDavInformation(
    @SerializedName("webdav_switch")
    val webdavEnable: Int,
    @SerializedName("webdav_enable")
    val portEnable: Int,
    @SerializedName("webdav_port")
    val port: Int,
    @SerializedName("webdav_ssl_enable")
    val securedPortEnable: Int,
    @SerializedName("webdav_ssl_port")
    val securedPort: Int,
    @SerializedName("webdav_anonymous_enable")
    val anonymousEnable: Int,
) {
    fun isAnonymousEnable()=anonymousEnable==1

    fun isPortEnable()=portEnable==1

    fun isSecuredPortEnable()=securedPortEnable==1

    fun isWebDavEnable()=webdavEnable==1
}
