/*
 * Holds the WebDAV service options that Gson reads from and writes to JSON, using the key set by
 * @SerializedName on each property.
 */
package com.velveza.aimaster.adm.services.webdav.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can then
 * keep a default for any missing key, so JSON without "port" yields 9800.
 */
data class WebDavSettings(
    @SerializedName("webdavEnable")
    var webdavEnable: Boolean = true,
    @SerializedName("portEnable")
    var portEnable: Boolean = true,
    @SerializedName("port")
    var port: Int = 9800,
    @SerializedName("securedPortEnable")
    var securedPortEnable: Boolean = false,
    @SerializedName("securedPort")
    var securedPort: Int = 9801,
    @SerializedName("ezConnectPortForwardingEnable")
    var ezConnectPortForwardingEnable: Boolean = false,
    @SerializedName("anonymousEnable")
    var anonymousEnable: Boolean = false
)
