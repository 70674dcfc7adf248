/*
 * Bundles Boolean flags for first-time setup, inheritance, installed PHP and web server packages
 * (Apache and Nginx apart), installed and new-NAS state, plus success; all nine properties are
 * read-only and have no defaults.
 */
package com.velveza.aimaster.adm.webcenter.data

import unnamed.l95

data class StatusResult(
    @l95("first_time")
    val firstTime: Boolean,
    @l95("inherit")
    val inherit: Boolean,
    @l95("php_pkg_installed")
    val phpInstalled: Boolean,
    @l95("webserver_pkg_installed")
    val webServerInstalled: Boolean,
    @l95("webserver_pkg_apache_installed")
    val apacheInstalled: Boolean,
    @l95("webserver_pkg_nginx_installed")
    val nginxInstalled: Boolean,
    @l95("installed")
    val installed: Boolean,
    @l95("new_nas")
    val isNewNas: Boolean,
    @l95("success")
    val success: Boolean
)
