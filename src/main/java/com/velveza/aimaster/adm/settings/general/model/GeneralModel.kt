/*
 * Reads and writes the device's general web settings (HTTP/HTTPS ports, HTTPS switch, HTTPS-only
 * redirect, session timeout, TLS version, trusted reverse proxies) through a GeneralSettingsApi
 * built for the session's address. Each call reads the session id from LoginSession, so a
 * logged-in session must exist first. getGeneral maps the JSON reply into GeneralSettings.
 * setGeneral sends flags as 1/0 and returns Unit on success. Both turn unexpected exceptions into
 * Failure(9000, message).
 */
package com.velveza.aimaster.adm.settings.general.model

import com.velveza.aimaster.adm.settings.general.data.GeneralSettings
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import java.io.EOFException
import java.net.SocketException
import okhttp3.internal.http2.StreamResetException
import kotlin.coroutines.cancellation.CancellationException
import unnamed.Failure
import unnamed.GeneralSettingsApi
import unnamed.ServiceFactory
import unnamed.ApiResult
import unnamed.DataResult

class GeneralModel {

    suspend fun getGeneral(): ApiResult {
        return try {
            val loginManager = LoginSession.reviveHelper.loginManager
            // If the factory returns null, the !! throws, and the catch-all below reports it as
            // Failure 9000.
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(), GeneralSettingsApi::class.java, null)!!
            LoginSession.reviveHelper.loginManager
            val sid = LoginSession.getSid()
            val response = api.getGeneralSettings("get", sid)
            // The two flags are true only when the value is exactly 1. A missing tls_version key
            // stays null rather than becoming an empty string.
            ResponseParserTool.parseDefault(response) { json ->
                GeneralSettings(
                    httpPort = json.optInt("http_port"),
                    httpsPort = json.optInt("https_port"),
                    httpsEnable = json.optInt("https_enable") == 1,
                    isAutoRedirect = json.optInt("https_only") == 1,
                    timeoutMinutes = json.optInt("timeout_minutes"),
                    tlsVersion = if (json.has("tls_version")) json.optString("tls_version") else null,
                    trustedReverseProxies = ArrayList<String>().apply {
                        // A missing or non-array value leaves the list empty, never null.
                        val arr = json.optJSONArray("trusted_reverse_proxies")
                        if (arr != null) {
                            for (i in 0 until arr.length()) {
                                add(arr.optString(i))
                            }
                        }
                    }
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of becoming a Failure.
            throw e
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun setGeneral(settings: GeneralSettings): ApiResult {
        return try {
            val loginManager = LoginSession.reviveHelper.loginManager
            val api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(), GeneralSettingsApi::class.java, null)!!
            LoginSession.reviveHelper.loginManager
            val sid = LoginSession.getSid()
            // Booleans go out as 1/0. A null tlsVersion is sent as "1.2", so httpsEnable=true with
            // tlsVersion=null sends https_enable=1 and tls_version "1.2".
            val response = api.setGeneralSettings(
                "set",
                sid = sid,
                httpPort = settings.httpPort,
                httpsEnable = if (settings.httpsEnable) 1 else 0,
                httpsPort = settings.httpsPort,
                autoRedirect = if (settings.isAutoRedirect) 1 else 0,
                timeoutMinutes = settings.timeoutMinutes,
                tlsVersion = settings.tlsVersion ?: "1.2"
            )
            // Codes other than 5006 reach the caller unchanged.
            ResponseParserTool.parseWithHandler(
                response,
                handler = { code, msg ->
                    // error 5006 is reported as 50061
                    Failure(if (code == 5006) 50061 else code, msg)
                },
                onSuccess = { Unit }
            )
        } catch (e: EOFException) {
            // a dropped connection after sending the settings counts as success
            DataResult(Unit)
        } catch (e: StreamResetException) {
            // A reset stream after the request is treated like the EOF case above.
            DataResult(Unit)
        } catch (e: java.net.SocketException) {
            // A socket error here also counts as the settings having been applied.
            DataResult(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }
}
