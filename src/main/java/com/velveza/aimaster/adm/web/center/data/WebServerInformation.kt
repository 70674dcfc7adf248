package com.velveza.aimaster.adm.web.center.data

import com.google.gson.annotations.SerializedName

/**
 * ezConnectStatus is the only var, and data-class equals and hashCode include it, so changing it
 * moves an instance already held in a hash-based collection. Enable flags mix Int and Boolean.
 * Port and cache-size defaults apply only when omitted.
 */
data class WebServerInformation(
    @SerializedName("http_enable")
    val httpEnable: Int,
    @SerializedName("http_port")
    val httpPort: Int = 80,
    @SerializedName("https_enable")
    val httpsEnable: Int,
    @SerializedName("https_port")
    val httpsPort: Int = 443,
    @SerializedName("webserver_pkg")
    val webServerPackage: String,
    @SerializedName("register_globals")
    val registerGlobals: Int,
    @SerializedName("tls_as_lighttpd")
    val tlsAsLighttpd: Boolean,
    @SerializedName("tls_version")
    val tlsVersion: String,
    @SerializedName("userdir_enable")
    val personalWebsiteEnable: Boolean,
    @SerializedName("php_pkg")
    val phpPackage: String,
    @SerializedName("php_cache_enable")
    val phpCacheEnable: Boolean,
    @SerializedName("php_cache_size")
    val phpCacheSize: Int = 32,
    @SerializedName("userdir_server_pkg")
    val websiteServerPackage: String,
    @SerializedName("userdir_php_pkg")
    val websitePhpPackage: String,
    @SerializedName("set")
    val isSet: Boolean,
    @SerializedName("server_enable")
    val webCenterEnable: Int,
    @SerializedName("AppList")
    val appList: List<App>,
    @SerializedName("ezConnectStatus")
    var ezConnectStatus: EzConnectStatus,
    @SerializedName("deactive_php_pkg")
    val deActivePhpPackage: String?,
    @SerializedName("success")
    val success: Boolean,
)
