package com.velveza.aimaster.security.bean

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the snake_case key in its SerializedName annotation. The http/https and
 * register_globals switches and the ports are Int with a default of -1, while the other switches
 * are Boolean defaulting to false, so each kind needs its own check.
 */
data class WebSettingsData(

    //开启关闭http
    @SerializedName(value = "http_enable")
    var httpEnable: Int = -1,

    //Web 服务端口（非安全连接）
    @SerializedName(value = "http_port")
    var httpPort: Int = -1,

    //HTTPS 联机 启用或停用 SSL 连线
    @SerializedName(value = "https_enable")
    var httpsEnable: Int = -1,

    //Web 服务端口（安全连接）
    @SerializedName(value = "https_port")
    var httpsPort: Int = -1,

    //启用或停用 PHP 缓存
    @SerializedName(value = "php_cache_enable")
    var phpCacheEnable: Boolean = false,


    //PHP 缓存大小
    @SerializedName(value = "php_cache_size")
    var phpCacheSize: Int = -1,

    @SerializedName(value = "php_pkg")
    var phpPkg: String = "",

    //PHP 全域变数 启用或停用 PHP globals 变数
    @SerializedName(value = "register_globals")
    var registerGlobals: Int = -1,

    @SerializedName(value = "set")
    var set: Boolean = false,

    @SerializedName(value = "tls_as_lighttpd")
    var tlsAsLighttpd: Boolean = false,

    //Web 安全连线加密方式
    @SerializedName(value = "tls_version")
    var tlsVersion: String = "",

    //是否启动共用文件夹 启用或停用显示个人共用网页文件夹
    @SerializedName(value = "userdir_enable")
    var userdirEnable: Boolean = false,

    @SerializedName(value = "webserver_pkg")
    var webserverPkg: String = "",
)
