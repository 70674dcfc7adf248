package com.velveza.aimaster.adm.services.model

import com.velveza.aimaster.adm.services.data.WebDavInformation
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.Failure
import unnamed.ServiceFactory
import unnamed.ServicesApi

/**
 * Each call builds its client from LoginSession.getIpUrl2() and reads LoginSession.getSid() at call time, so
 * a changed host or session applies to the next request. Any exception becomes Failure code 9000
 * carrying the exception message, which may be null.
 */
class ServicesModel {
    /**
     * Fetches the "general" settings group with the "get" action.
     */
    suspend fun getSettings(): ApiResult {
        return try {
            val admApi: ServicesApi = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                ServicesApi::class.java, null
            )
            val sid = LoginSession.getSid()
            val settingsResponse = admApi.getGeneral("get", sid, "general")
            // The identity mapper passes the parsed response through unchanged.
            return ResponseParserTool.parseDefault(settingsResponse) { it }
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun getWebDavSettings(): ApiResult {
        return try {
            val admApi: ServicesApi = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                ServicesApi::class.java, null
            )
            val sid = LoginSession.getSid()
            val webDavResponse = admApi.getWebDav("get", sid, "webdav")
            return ResponseParserTool.parseDefault(webDavResponse) { it }
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun setWebDavSettings(webDavInformation: WebDavInformation): ApiResult {
        return try {
            val admApi: ServicesApi = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                ServicesApi::class.java, null
            )
            val sid = LoginSession.getSid()
            // Arguments are positional, so this order must match the setWebDav parameter list;
            // swapping the two port values would compile but send the wrong ports.
            val webDavResponse = admApi.setWebDav(
                "set",
                sid,
                "webdav",
                webDavInformation.webdavEnable,
                webDavInformation.portEnable,
                webDavInformation.port,
                webDavInformation.securedPortEnable,
                webDavInformation.securedPort,
                webDavInformation.anonymousEnable
            )
            return ResponseParserTool.parseDefault(webDavResponse) { it }
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun setServiceStatus(key: String, enable: Boolean): ApiResult {
        return try {
            val admApi: ServicesApi = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                ServicesApi::class.java, null
            )
            val sid = LoginSession.getSid()
            // The enable flag goes out as the string "1" or "0", unlike setServicesStatus, which
            // takes the Boolean as is.
            val response = admApi.setService("set", sid, key, if (enable) "1" else "0")
            return ResponseParserTool.parseDefault(response) { it }
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun getEzConnectPortForwardStatus(portForwardKey: String): ApiResult {
        return try {
            val admApi: ServicesApi = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                ServicesApi::class.java, null
            )
            val sid = LoginSession.getSid()
            // The port-forward key selects which service the "get_services_status" action reports
            // on.
            val response = admApi.getServicesStatus("get_services_status", sid, portForwardKey)
            return ResponseParserTool.parseDefault(response) { it }
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun setEzConnectPortForwardStatus(
        portForwardKey: String,
        enabled: Boolean
    ): ApiResult {
        return try {
            val admApi: ServicesApi = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                ServicesApi::class.java, null
            )
            val sid = LoginSession.getSid()
            val response =
                admApi.setServicesStatus("set_services_status", sid, portForwardKey, enabled)
            return ResponseParserTool.parseDefault(response) { it }
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }

    }

}
