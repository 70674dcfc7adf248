package com.velveza.aimaster.adm.web.center.model

import com.velveza.aimaster.adm.web.center.data.WebServerInformation
import com.velveza.aimaster.adm.web.center.data.WebServerSettings
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import java.util.HashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import unnamed.LoadFailure
import unnamed.LoadResult
import unnamed.LoadSuccess
import unnamed.ServiceFactory
import unnamed.StringUtils
import unnamed.WebCenterApi

class WebCenterModel {

    /**
     * This is private and only read as part of getWebServerInformation.
     */
    private suspend fun getEzConnectStatus(): LoadResult =
        try {
            // A new client is built on each call from the current session address, so a changed
            // address or session id is used on the next request.
            val services = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                WebCenterApi::class.java,
                null
            )!!

            val sid =  LoginSession.getSid()
            val resp =
                services.getServicesStatus("get_services_status", sid, "webcenter")
            val output = ResponseParserTool.parseDefault(resp) { body -> body }
            output
        } catch (e: Exception) {
            // Every exception becomes LoadFailure code 9000 with the exception message, which may
            // be null. This includes the NullPointerException from !! when no service is created.
            LoadFailure(
                9000,
                e.message
            )
        }

    suspend fun setEzConnectStatus(value: Boolean): LoadResult =
        try {
            val services = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                WebCenterApi::class.java,
                null
            )!!

            val sid =  LoginSession.getSid()
            val resp =
                services.setServicesStatus("set_services_status", sid, "webcenter", value)
            val output = ResponseParserTool.parseDefault(resp) { body -> body }
            output
        } catch (e: Exception) {
            LoadFailure(
                9000,
                e.message
            )
        }
    suspend fun getWebServerSettings(): LoadResult =
        try {
            val services = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                WebCenterApi::class.java,
                null
            )!!

            val sid =  LoginSession.getSid()
            val resp =
                services.getWebServer("get", sid, "webserver")
            val output = ResponseParserTool.parseDefault(resp) { body -> body }
            output
        } catch (e: Exception) {
            LoadFailure(
                9000,
                e.message
            )
        }

    suspend fun setWebServerSettings(settings: WebServerSettings): LoadResult {
        try {
            // EZ-Connect is written before the web-server settings, and a failure here returns
            // before anything else is sent. If the later set_webserver call fails, the EZ-Connect
            // change stays applied.
            val ezConnectStatusResult = setEzConnectStatus(settings.ezConnectPortForwardEnable)
            if (ezConnectStatusResult is LoadFailure){
                return ezConnectStatusResult
            }
            
            val hm = HashMap<String, String>().apply {
                put("webserver_pkg", settings.webServerPackage)
                put("php_pkg", settings.phpPackage)
                // The flags are sent as "1"/"0", but php_cache_enable goes through toString(), so
                // its form depends on its own type.
                put("http_enable", if (settings.portEnable) "1" else "0")
                put("https_enable", if (settings.securedPortEnable) "1" else "0")
                put("userdir_enable", if (settings.personalWebsiteEnable) "1" else "0")
                put("php_cache_enable", settings.phpCacheEnable.toString())
                put("php_cache_size", settings.phpCacheSize.toString())
                put("http_port", settings.port.toString())
                put("https_port", settings.securedPort.toString())
                put("tls_version", settings.tlsVersion)

                // These keys are only sent when the NAS firmware is recent enough
                if (StringUtils.isVersionNewerWithSuffix("5.0.0.REO1",LoginSession.getVersion())) {
                    put("userdir_server_pkg", settings.websiteServerPackage)
                    put("userdir_php_pkg", settings.websitePhpPackage)
                }
                // Older firmware never receives server_enable, so webCenterEnable has no effect
                // there.
                if (StringUtils.isVersionNewerWithSuffix("5.1.2.R000",LoginSession.getVersion())) {
                    put("server_enable", if (settings.webCenterEnable) "1" else "0")
                }
            }

            val services = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                WebCenterApi::class.java,
                null
            )!!

            val sid = LoginSession.getSid()
            val resp =
                services.setWebServer("set_webserver", sid, hm)
            val output = ResponseParserTool.parseDefault(resp) { body -> body }
            return output
        } catch (e: Exception) {
            return LoadFailure(
                9000,
                e.message
            )
        }
    }

    suspend fun checkSetting(): LoadResult =
        try {
            val services = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                WebCenterApi::class.java,
                null
            )!!

            val sid =  LoginSession.getSid()
            val resp =
                services.checkOldSetting("old_setting", sid, "check")
            // Both handlers return the body unchanged, so the parsed body is passed through as is.
            val output = ResponseParserTool.parseWithHandler(
                resp,
                { body, _ -> body },
                { body -> body }
                )
            output
        } catch (e: Exception) {
            LoadFailure(
                9000,
                e.message
            )
        }

    suspend fun inheritBuiltinSettings(): LoadResult =
        try {
            val services = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                WebCenterApi::class.java,
                null
            )!!

            val sid =  LoginSession.getSid()
            val resp =
                services.recoverOldSetting("old_setting", sid, "recover")
            val output =  ResponseParserTool.parseWithHandler(
                resp,
                { body, _ -> body },
                { body -> body }
            )
            output
        } catch (e: Exception) {
            LoadFailure(
                9000,
                e.message
            )
        }

    /**
     * The three requests run concurrently. The first LoadFailure in list order is returned; if
     * none fails, only the web-server settings result comes back and the other two results are
     * discarded.
     */
    suspend fun getWebServerInformation(): LoadResult = coroutineScope {
        val ezConnectStatus = async { getEzConnectStatus() }
        val appList = async { getAppList() }
        val webServerSettings = async { getWebServerSettings() }
        // Awaiting webServerSettings a second time returns the finished value without sending
        // another request.
        listOf(ezConnectStatus.await(), appList.await(), webServerSettings.await())
            .firstOrNull { it is LoadFailure } ?: webServerSettings.await()
    }

    /**
     * Each call fetches the full web-server settings again; nothing is cached.
     */
    suspend fun getDeActivePhpPackage(): LoadResult{
        val webServerSettingsResult =  getWebServerSettings()
        return when (webServerSettingsResult) {
            is LoadSuccess -> {
                // A missing deActivePhpPackage becomes an empty string, so a success always
                // carries a String.
                val deActivePhpPackage = (webServerSettingsResult.data as WebServerInformation).deActivePhpPackage ?: ""
                LoadSuccess(deActivePhpPackage)
            }
            is LoadFailure -> webServerSettingsResult
        }
    }

    suspend fun getAppList(): LoadResult =
        try {
            val services = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                WebCenterApi::class.java,
                null
            )!!

            val sid =  LoginSession.getSid()
            val resp =
                services.getApps("get-apps", sid)
            val output = ResponseParserTool.parseDefault(resp) { body -> body }
            output
        } catch (e: Exception) {
            LoadFailure(
                9000,
                e.message
            )
        }



}
