/*
 * Fetches web server information, keeps the raw result, and maps it into editable settings stored
 * alongside an untouched original; the outcome, success or failure, is published to loadingLazy on
 * the main dispatcher.
 */
package com.velveza.aimaster.adm.web.center.web.server.v1.viewmodel

import com.velveza.aimaster.adm.web.center.data.WebServerInformation
import com.velveza.aimaster.adm.web.center.data.WebServerSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

suspend fun WebServerV1ViewModel.fetchWebServerSettings() {
    when (val ir = editStatusLazy.value.getWebServerInformation()) {
        is DataResult -> {
            // The cast assumes the result carries WebServerInformation; any other payload throws.
            val data = ir.data as WebServerInformation
            webServerInformation = data
            // When tlsAsLighttpd is set, the literal "lighttpd" replaces the reported TLS version.
            val tlsVersion = if (data.tlsAsLighttpd) {
                "lighttpd"
            } else {
                data.tlsVersion
            }
            // Integer flags map to booleans: only 1 counts as enabled, while port forwarding is on
            // for any non-zero status.
            val settings = WebServerSettings(
                webCenterEnable = data.webCenterEnable == 1,
                portEnable = data.httpEnable == 1,
                port = data.httpPort,
                securedPortEnable = data.httpsEnable == 1,
                securedPort = data.httpsPort,
                webServerPackage = data.webServerPackage,
                tlsVersion = tlsVersion,
                ezConnectPortForwardEnable = data.ezConnectStatus.status != 0,
                personalWebsiteEnable = data.personalWebsiteEnable,
                phpPackage = data.phpPackage,
                phpCacheEnable = data.phpCacheEnable,
                phpCacheSize = data.phpCacheSize,
                websiteServerPackage = data.websiteServerPackage,
                websitePhpPackage = data.websitePhpPackage,
            )
            editedSettings = settings
            // A second instance keeps the original apart from editedSettings.
            originalSettings = settings.copy()
            withContext(Dispatchers.Main) {
                loadingLazy.value.setValue(DataResult(settings))
            }
        }
        is Failure -> {
            withContext(Dispatchers.Main) {
                loadingLazy.value.setValue(ir)
            }
        }
    }
}
