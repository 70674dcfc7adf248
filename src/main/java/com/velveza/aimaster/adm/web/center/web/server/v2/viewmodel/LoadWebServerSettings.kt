/*
 * Fetches the web server information and stores it on the view model. Converts it into
 * WebServerSettings, kept as both edited and original copies, then posts either a load success or
 * the failure on the main dispatcher.
 */
package com.velveza.aimaster.adm.web.center.web.server.v2.viewmodel

import com.velveza.aimaster.adm.web.center.data.WebServerSettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.velveza.aimaster.adm.web.center.data.WebServerInformation

import unnamed.DataResult
import unnamed.Failure

internal suspend fun WebServerV2ViewModel.fetchWebServerSettings() {
    val result = alertLazy.value.getWebServerInformation()
    when (result) {
        is DataResult -> {
            // A DataResult whose data is not a WebServerInformation makes this cast throw.
            val information = result.data as WebServerInformation
            webServerInformation = information

            // When tlsAsLighttpd is set, the literal "lighttpd" replaces the reported tlsVersion.
            val tlsVersion = if (information.tlsAsLighttpd) {
                "lighttpd"
            } else {
                information.tlsVersion
            }

            // Integer flags become true only when equal to 1, so a value of 2 reads as disabled,
            // while the ezConnect status counts any nonzero value as enabled.
            val settings = WebServerSettings(
                webCenterEnable = information.webCenterEnable == 1,
                portEnable = information.httpEnable == 1,
                port = information.httpPort,
                securedPortEnable = information.httpsEnable == 1,
                securedPort = information.httpsPort,
                webServerPackage = information.webServerPackage,
                tlsVersion = tlsVersion,
                ezConnectPortForwardEnable = information.ezConnectStatus.status != 0,
                personalWebsiteEnable = information.personalWebsiteEnable,
                phpPackage = information.phpPackage,
                phpCacheEnable = information.phpCacheEnable,
                phpCacheSize = information.phpCacheSize,
                websiteServerPackage = information.websiteServerPackage,
                websitePhpPackage = information.websitePhpPackage
            )

            editedSettings = settings
            // The separate copy gives originalSettings its own instance, apart from the one held
            // in editedSettings.
            originalSettings = settings.copy()

            withContext(Dispatchers.Main) {
                postSettingsSuccess(settings)
            }
        }
        is Failure -> {
            withContext(Dispatchers.Main) {
                postLoadResult(result)
            }
        }
    }
}
