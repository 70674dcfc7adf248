package com.velveza.aimaster.adm.web.center.data

import unnamed.bu4

/**
 * Apache and nginx have their own flags apart from the general web server one; no field has a
 * default value.
 */
data class StatusResult(
    @field:bu4("first_time") val firstTime: Boolean,

    @field:bu4("inherit") val inherit: Boolean,
    @field:bu4("php_pkg_installed") val phpInstalled: Boolean,
    @field:bu4("webserver_pkg_installed") val webServerInstalled: Boolean,
    @field:bu4("webserver_pkg_apache_installed") val apacheInstalled: Boolean,
    @field:bu4("webserver_pkg_nginx_installed") val nginxInstalled: Boolean,
    @field:bu4("installed") val installed: Boolean,
    @field:bu4("new_nas") val isNewNas: Boolean,
    @field:bu4("success") val success: Boolean
)
