/*
 * Carries web server, PHP, personal-website and app-list settings that Gson fills from JSON, each
 * SerializedName tying a property to its wire key, such as http_port to httpPort. Only
 * ezConnectStatus is a var and can be replaced after parsing; other fields change only through
 * copy.
 */
package com.velveza.aimaster.adm.web.center.data

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor, so keys
 * missing from the JSON keep values like ports 80 and 443 or cache size 32. Enable flags are Int
 * or Boolean to match the payload.
 */
data class WebServerInformation(
    @SerializedName("http_enable")
    val httpEnable: Int = 0,
    @SerializedName("http_port")
    val httpPort: Int = 80,
    @SerializedName("https_enable")
    val httpsEnable: Int = 0,
    @SerializedName("https_port")
    val httpsPort: Int = 443,
    @SerializedName("webserver_pkg")
    val webServerPackage: String = "",
    @SerializedName("register_globals")
    val registerGlobals: Int = 0,
    @SerializedName("tls_as_lighttpd")
    val tlsAsLighttpd: Boolean = false,
    @SerializedName("tls_version")
    val tlsVersion: String = "",
    @SerializedName("userdir_enable")
    val personalWebsiteEnable: Boolean = false,
    @SerializedName("php_pkg")
    val phpPackage: String = "",
    @SerializedName("php_cache_enable")
    val phpCacheEnable: Boolean = false,
    @SerializedName("php_cache_size")
    val phpCacheSize: Int = 32,
    @SerializedName("userdir_server_pkg")
    val websiteServerPackage: String = "",
    @SerializedName("userdir_php_pkg")
    val websitePhpPackage: String = "",
    @SerializedName("set")
    val isSet: Boolean = false,
    @SerializedName("server_enable")
    val webCenterEnable: Int = 0,
    @SerializedName("AppList")
    val appList: List<App> = emptyList(),
    @SerializedName("ezConnectStatus")
    var ezConnectStatus: EzConnectStatus = EzConnectStatus(false, false, false, 0, false),
    @SerializedName("deactive_php_pkg")
    val deActivePhpPackage: String? = null,
    @SerializedName("success")
    val success: Boolean = false,
)
