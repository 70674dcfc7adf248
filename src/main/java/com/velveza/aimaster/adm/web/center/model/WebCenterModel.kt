/*
 * Wraps the NAS web-center API in suspend functions. Each one builds a WebCenterApi service from
 * LoginSession's address, sends the session id, and turns the reply into an ApiResult through
 * ResponseParserTool. Every call catches exceptions and returns them as Failure 9000, so callers
 * always get a result back instead of a thrown error. The firmware version from LoginSession
 * decides which fields are forced on read and which are sent on write. getWebServerInformation
 * runs three reads at once and merges them. setWebServerSettings sets the EZ-Connect status before
 * it sends the web-server settings.
 */
package com.velveza.aimaster.adm.web.center.model

import com.velveza.aimaster.adm.web.center.data.AppListContent
import com.velveza.aimaster.adm.web.center.data.EzConnectStatus
import com.velveza.aimaster.adm.web.center.data.StatusResult
import com.velveza.aimaster.adm.web.center.data.WebServerInformation
import com.velveza.aimaster.adm.web.center.data.WebServerSettings
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import com.google.gson.Gson
import java.util.HashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.ServiceFactory
import unnamed.WebCenterApi
import unnamed.isVersionNewerWithSuffix

/**
 * Holds no state, so every call builds a new service and reads the current sid and version from
 * LoginSession.
 */
class WebCenterModel {


    /**
     * Private because it is only used as one of the three reads merged by getWebServerInformation.
     * On success the data is an EzConnectStatus parsed from the reply JSON.
     */
    private suspend fun getEzConnectStatus(): ApiResult =
        try {
            val services = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                WebCenterApi::class.java,
                null
            )!!

            val sid =  LoginSession.getSid()
            val resp =
                services.getServicesStatus("get_services_status", sid, "webcenter")
            val output = ResponseParserTool.parseDefault(resp) { json -> Gson().fromJson(json.toString(), EzConnectStatus::class.java) }
            output
        } catch (e: Exception) {
            // Every exception becomes Failure code 9000 with the exception message, which may
            // be null. This includes the NullPointerException from !! when no service is created.
            Failure(
                9000,
                e.message
            )
        }

    /**
     * Sends the flag as a plain Boolean. The success data is the raw parsed body, because the body
     * -> body mapper returns it unchanged.
     */
    suspend fun setEzConnectStatus(value: Boolean): ApiResult =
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
            Failure(
                9000,
                e.message
            )
        }
    /**
     * On success the data is a WebServerInformation. Both getWebServerInformation and
     * getDeActivePhpPackage depend on that type when they cast the result.
     */
    suspend fun getWebServerSettings(): ApiResult =
        try {
            val services = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                WebCenterApi::class.java,
                null
            )!!

            val sid =  LoginSession.getSid()
            val resp =
                services.getWebServer("get", sid, "webserver")
            val output = ResponseParserTool.parseDefault(resp) { json ->
                // Force server_enable unless the firmware version check passes for 5.1.2.R000
                if (!isVersionNewerWithSuffix("5.1.2.R000", LoginSession.getVersion())) {
                    // The reply JSON is changed before Gson reads it, so callers see server_enable
                    // as 1 whenever the version check returns false.
                    json.put("server_enable", 1)
                }
                Gson().fromJson(json.toString(), WebServerInformation::class.java)
            }
            output
        } catch (e: Exception) {
            Failure(
                9000,
                e.message
            )
        }

    /**
     * This is a block function rather than an expression, so the EZ-Connect failure can return
     * early.
     */
    suspend fun setWebServerSettings(settings: WebServerSettings): ApiResult {
        try {
            // This runs first and is not undone. If it succeeds and the later set_webserver call
            // fails, the new EZ-Connect status stays in place.
            val ezConnectStatusResult = setEzConnectStatus(settings.ezConnectPortForwardEnable)
            if (ezConnectStatusResult is Failure){
                return ezConnectStatusResult
            }
            
            val hm = HashMap<String, String>().apply {
                // Null package names and a null TLS version are sent as empty strings, not left
                // out, so every base key is always present in the map.
                put("webserver_pkg", settings.webServerPackage ?: "")
                put("php_pkg", settings.phpPackage ?: "")
                // The three Boolean toggles become "1" or "0". For example, portEnable = false
                // gives http_enable "0".
                put("http_enable", if (settings.portEnable) "1" else "0")
                put("https_enable", if (settings.securedPortEnable) "1" else "0")
                put("userdir_enable", if (settings.personalWebsiteEnable) "1" else "0")
                put("php_cache_enable", settings.phpCacheEnable.toString())
                put("php_cache_size", settings.phpCacheSize.toString())
                put("http_port", settings.port.toString())
                put("https_port", settings.securedPort.toString())
                put("tls_version", settings.tlsVersion ?: "")

                // These keys are only sent when the NAS firmware is recent enough
                if (isVersionNewerWithSuffix("5.0.0.REO1",LoginSession.getVersion())) {
                    put("userdir_server_pkg", settings.websiteServerPackage ?: "")
                    put("userdir_php_pkg", settings.websitePhpPackage ?: "")
                }
                // This uses the same version check as the read side. server_enable is only sent
                // when that check passes, and otherwise the read forces it to 1.
                if (isVersionNewerWithSuffix("5.1.2.R000",LoginSession.getVersion())) {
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
            return Failure(
                9000,
                e.message
            )
        }
    }

    /**
     * Asks the NAS whether older settings exist. The error handler lets callers tell code 5005
     * apart from other failures by its changed value.
     */
    suspend fun checkSetting(): ApiResult =
        try {
            val services = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                WebCenterApi::class.java,
                null
            )!!

            val sid =  LoginSession.getSid()
            val resp =
                services.checkOldSetting("old_setting", sid, "check")
            // Error code 5005 is reported as 50051; the reply is read as a StatusResult.
            val output = ResponseParserTool.parseWithHandler(
                resp,
                { code, message -> Failure(if (code == 5005) 50051 else code, message) },
                { json -> Gson().fromJson(json.toString(), StatusResult::class.java) }
                )
            output
        } catch (e: Exception) {
            Failure(
                9000,
                e.message
            )
        }

    /**
     * Uses the same old_setting endpoint as checkSetting, but with the recover action, and applies
     * the same 5005 to 50051 change.
     */
    suspend fun inheritBuiltinSettings(): ApiResult =
        try {
            val services = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                WebCenterApi::class.java,
                null
            )!!

            val sid =  LoginSession.getSid()
            val resp =
                services.recoverOldSetting("old_setting", sid, "recover")
            // Error code 5005 is reported as 50051
            val output =  ResponseParserTool.parseWithHandler(
                resp,
                { code, message -> Failure(if (code == 5005) 50051 else code, message) },
                { }
            )
            output
        } catch (e: Exception) {
            Failure(
                9000,
                e.message
            )
        }

    /**
     * The three requests run concurrently. The first Failure in list order is returned; if
     * none fails, the web-server settings come back carrying the EZ-Connect status; the app list
     * result is discarded.
     */
    suspend fun getWebServerInformation(): ApiResult = coroutineScope {
        val ezConnectStatus = async { getEzConnectStatus() }
        val appList = async { getAppList() }
        val webServerSettings = async { getWebServerSettings() }
        // All three requests were started before the first await, so the total wait is about as
        // long as the slowest request.
        listOf(ezConnectStatus.await(), appList.await(), webServerSettings.await())
            .firstOrNull { it is Failure } ?: run {
                // These casts only run when no result is a Failure. The when in
                // getDeActivePhpPackage needs no else branch, so DataResult and Failure are the
                // only result types, and every result here is a DataResult. A later await returns
                // the value that is already done.
                val webServerInformation = (webServerSettings.await() as DataResult).data as WebServerInformation
                webServerInformation.ezConnectStatus = (ezConnectStatus.await() as DataResult).data as EzConnectStatus
                DataResult(webServerInformation)
            }
    }

    /**
     * Reuses the full settings read and keeps only one field of it.
     */
    suspend fun getDeActivePhpPackage(): ApiResult{
        val webServerSettingsResult =  getWebServerSettings()
        return when (webServerSettingsResult) {
            is DataResult -> {
                // A null deActivePhpPackage becomes an empty string, so a success always carries a
                // non-null String.
                val deActivePhpPackage = (webServerSettingsResult.data as WebServerInformation).deActivePhpPackage ?: ""
                DataResult(deActivePhpPackage)
            }
            is Failure -> webServerSettingsResult
        }
    }

    /**
     * Public, and also run inside getWebServerInformation, where its data is dropped but a Failure
     * from it still ends the whole call.
     */
    suspend fun getAppList(): ApiResult =
        try {
            val services = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                WebCenterApi::class.java,
                null
            )!!

            val sid =  LoginSession.getSid()
            val resp =
                services.getApps("get-apps", sid)
            val output = ResponseParserTool.parseDefault(resp) { json -> Gson().fromJson(json.toString(), AppListContent::class.java) }
            output
        } catch (e: Exception) {
            Failure(
                9000,
                e.message
            )
        }



}
