package com.velveza.aimaster.adm.web.center.data

import unnamed.AlternateName

/**
 * ezConnectStatus is the only var, and data-class equals and hashCode include it, so changing it
 * moves an instance already held in a hash-based collection. Enable flags mix Int and Boolean.
 * Port and cache-size defaults apply only when omitted.
 */
data class WebServerInformation(
    @AlternateName("http_enable")
    val httpEnable: Int,
    @AlternateName("http_port")
    val httpPort: Int = 80,
    @AlternateName("https_enable")
    val httpsEnable: Int,
    @AlternateName("https_port")
    val httpsPort: Int = 443,
    @AlternateName("webserver_pkg")
    val webServerPackage: String,
    @AlternateName("register_globals")
    val registerGlobals: Int,
    @AlternateName("tls_as_lighttpd")
    val tlsAsLighttpd: Boolean,
    @AlternateName("tls_version")
    val tlsVersion: String,
    @AlternateName("userdir_enable")
    val personalWebsiteEnable: Boolean,
    @AlternateName("php_pkg")
    val phpPackage: String,
    @AlternateName("php_cache_enable")
    val phpCacheEnable: Boolean,
    @AlternateName("php_cache_size")
    val phpCacheSize: Int = 32,
    @AlternateName("userdir_server_pkg")
    val websiteServerPackage: String,
    @AlternateName("userdir_php_pkg")
    val websitePhpPackage: String,
    @AlternateName("set")
    val isSet: Boolean,
    @AlternateName("server_enable")
    val webCenterEnable: Int,
    @AlternateName("AppList")
    val appList: List<App>,
    @AlternateName("ezConnectStatus")
    var ezConnectStatus: EzConnectStatus,
    @AlternateName("deactive_php_pkg")
    val deActivePhpPackage: String?,
    @AlternateName("success")
    val success: Boolean,
)
