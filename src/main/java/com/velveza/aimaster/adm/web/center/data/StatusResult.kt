/*
 * Gson fills these flags from the snake_case JSON keys named in the field annotations. The JSON
 * key, not the Kotlin name, must match the response, so phpInstalled reads php_pkg_installed.
 */
package com.velveza.aimaster.adm.web.center.data

import com.google.gson.annotations.SerializedName

/**
 * All nine properties are read-only Booleans with no defaults.
 */
data class StatusResult(
    @field:SerializedName("first_time") val firstTime: Boolean,

    @field:SerializedName("inherit") val inherit: Boolean,
    @field:SerializedName("php_pkg_installed") val phpInstalled: Boolean,
    @field:SerializedName("webserver_pkg_installed") val webServerInstalled: Boolean,
    @field:SerializedName("webserver_pkg_apache_installed") val apacheInstalled: Boolean,
    @field:SerializedName("webserver_pkg_nginx_installed") val nginxInstalled: Boolean,
    @field:SerializedName("installed") val installed: Boolean,
    @field:SerializedName("new_nas") val isNewNas: Boolean,
    @field:SerializedName("success") val success: Boolean
)
