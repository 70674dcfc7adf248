package com.velveza.aimaster.adm.web.center.web.server.v1.viewmodel

import com.velveza.aimaster.adm.web.center.data.WebServerSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

suspend fun WebServerV1ViewModel.loadWebServerSettings() {
    when (val ir = editStatusLazy.value.getWebServerInformation()) {
        is DataResult -> {
            webServerInformation = ir.data
            // When tlsAsLighttpd is set, the literal "lighttpd" replaces the reported TLS version
            // in the settings.
            val tlsVersion = if (ir.data.tlsAsLighttpd) {
                "lighttpd"
            } else {
                ir.data.tlsVersion
            }
            // Integer flags become booleans: only 1 counts as enabled, while EZ-Connect counts as
            // enabled for any nonzero status.
            val settings = WebServerSettings(
                webCenterEnable = ir.data.webCenterEnable == 1,
                httpEnable = ir.data.httpEnable == 1,
                httpPort = ir.data.httpPort,
                httpsEnable = ir.data.httpsEnable == 1,
                httpsPort = ir.data.httpsPort,
                webServerPackage = ir.data.webServerPackage,
                tlsVersion = tlsVersion,
                ezConnectEnable = ir.data.ezConnectStatus.status != 0,
                personalWebsiteEnable = ir.data.personalWebsiteEnable,
                phpPackage = ir.data.phpPackage,
                phpCacheEnable = ir.data.phpCacheEnable,
                phpCacheSize = ir.data.phpCacheSize,
                personalWebServer = ir.data.websiteServerPackage,
                personalWebsitePhpPackage = ir.data.websitePhpPackage,
            )
            editedSettings = settings
            // A separate instance is kept so later edits to editedSettings can be compared against
            // the loaded values.
            originalSettings = settings.copy()
            withContext(Dispatchers.Main) {
                loadingLazy.value.h(DataResult(settings))
            }
        }
        is Failure -> {
            withContext(Dispatchers.Main) {
                loadingLazy.value.h(ir)
            }
        }
    }
}
