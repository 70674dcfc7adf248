/*
 * Reads the fan mode and CGI version from the device and sends a fan-speed set request. Each
 * method builds a HardwareService for the session's IP URL, calls it with the session id and turns
 * the response into an ApiResult via ResponseParserTool. Any thrown exception becomes LoadFailure
 * with code 9000.
 */
package com.velveza.aimaster.adm.settings.model

import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.HardwareService
import unnamed.LoadFailure
import unnamed.ServiceFactory

class HardwareModel {
    suspend fun getFanSpeedInfo(mode: String): ApiResult = try {
        // If the factory returns null, !! throws, and the catch below turns that into LoadFailure
        // 9000.
        val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(), HardwareService::class.java, null)!!
        val response = service.getFanSpeedInfo("get", LoginSession.getSid(), "fan", mode)
        // On success the value is the "mode" field, or "auto" when the field is absent.
        ResponseParserTool.parseWithHandler(
            response,
            { code, msg -> LoadFailure(code, msg) },
            { json -> json.optString("mode", "auto") }
        )
    } catch (e: Exception) {
        // The message passed on may be null.
        LoadFailure(9000, e.message)
    }

    suspend fun getHardwareCgiVersion(): ApiResult = try {
        val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(), HardwareService::class.java, null)!!
        val response = service.getCgiVersion("cgi_version", LoginSession.getSid())
        // The value is "cgi_version", or "1.0.0" when the field is absent.
        ResponseParserTool.parseWithHandler(
            response,
            { code, msg -> LoadFailure(code, msg) },
            { json -> json.optString("cgi_version", "1.0.0") }
        )
    } catch (e: Exception) {
        LoadFailure(9000, e.message)
    }

    suspend fun setFanSpeed(): ApiResult = try {
        val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl(), HardwareService::class.java, null)!!
        // The last argument is null, and the success handler extracts nothing.
        val response = service.setFanSpeed("set", LoginSession.getSid(), "fan", null)
        ResponseParserTool.parseWithHandler(
            response,
            { code, msg -> LoadFailure(code, msg) },
            { }
        )
    } catch (e: Exception) {
        LoadFailure(9000, e.message)
    }
}
