/*
 * Describes web server settings: HTTP and HTTPS switches and ports, TLS, PHP and personal-site
 * packages, PHP cache, an app list and a nested EzConnectStatus. Every property has a default, so
 * an instance can be built with no arguments.
 */
package com.velveza.aimaster.adm.webcenter.data

import unnamed.l95

/**
 * httpEnable, httpsEnable and registerGlobals are Ints defaulting to 0, ports default to 80 and
 * 443, ezConnectStatus alone is var and can be replaced later, and deActivePhpPackage alone may be
 * null.
 */
data class WebServerInformation(
    @l95("http_enable")
    val httpEnable: Int = 0,
    @l95("http_port")
    val httpPort: Int =80,
    @l95("https_enable")
    val httpsEnable: Int = 0,
    @l95("https_port")
    val httpsPort: Int =443,
    @l95("webserver_pkg")
    val webServerPackage: String = "",
    @l95("register_globals")
    val registerGlobals: Int = 0,
    @l95("tls_as_lighttpd")
    val tlsAsLighttpd: Boolean = false,
    @l95("tls_version")
    val tlsVersion: String = "",
    @l95("userdir_enable")
    val personalWebsiteEnable: Boolean = false,
    @l95("php_pkg")
    val phpPackage: String = "",
    @l95("php_cache_enable")
    val phpCacheEnable: Boolean = false,
    @l95("php_cache_size")
    val phpCacheSize: Int = 32,
    @l95("userdir_server_pkg")
    val websiteServerPackage: String = "",
    @l95("userdir_php_pkg")
    val websitePhpPackage: String = "",
    @l95("set")
    val isSet: Boolean = false,
    @l95("AppList")
    val appList: List<App> = emptyList(),
    @l95("ezConnectStatus")
    var ezConnectStatus: EzConnectStatus = EzConnectStatus(false, false, false, 0, false),
    @l95("deactive_php_pkg")
    val deActivePhpPackage: String? = null,
    @l95("success")
    val success: Boolean = false
)
