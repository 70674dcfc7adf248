/*
 * Wraps the services endpoints of ServicesApi as suspend calls that each return an ApiResult.
 * Every method takes the same path: it builds a client for the current host, reads the session id,
 * calls one endpoint with an action string plus a section or key, and hands the raw reply to
 * ResponseParserTool.parseDefault. The block given to parseDefault either maps the reply into a
 * typed data class through Gson or passes it on unchanged. ServicesModel holds no fields, so calls
 * share no state and need no set order beyond a live session.
 */
package com.velveza.aimaster.adm.services.model

import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import com.google.gson.Gson
import com.velveza.aimaster.adm.services.data.EzConnectStatus
import com.velveza.aimaster.adm.services.data.ServicesSettings
import com.velveza.aimaster.adm.services.data.WebDavInformation
import unnamed.ServicesApi
import unnamed.ApiResult
import unnamed.Failure
import unnamed.ServiceFactory

/**
 * Each call builds its client from LoginSession.getIpUrl2() and reads LoginSession.getSid() at call time, so
 * a changed host or session applies to the next request. Any exception becomes Failure code 9000
 * carrying the exception message, which may be null.
 */
class ServicesModel {
    /**
     * 需要有正確的SID, 已登入成功
     */
    suspend fun setSimplyServiceStatus(): ApiResult {
        try {
            val admHelper = LoginSession.reviveHelper
            admHelper.loginManager
            // The !! turns a null client into a NullPointerException, which the catch below
            // returns as Failure 9000.
            val client = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), ServicesApi::class.java, null)!!
            admHelper.loginManager
            val sid = LoginSession.getSid()
            // Sends action "simply_set" with the session id, a null third argument and "0" as the
            // last argument.
            val response = client.request("simply_set", sid, null, "0")

            // The block returns Unit, so no typed object is built from the reply here.
            val apiResult = ResponseParserTool.parseDefault(response){

            }

            return apiResult
        } catch (e: Exception) {
            return Failure(9000, e.message)
        }
    }

    // Merged from ServicesModel.2.kt (the other half of this class; see shared/survey/duplicates.md).
    suspend fun getSettings(): ApiResult {
        // The try is an expression, but the inner return leaves the function directly, so only the
        // catch branch supplies the expression's value.
        return try {
            val admApi: ServicesApi = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                ServicesApi::class.java, null
            )
            val sid = LoginSession.getSid()
            // Asks for section "general" with action "get".
            val settingsResponse = admApi.getGeneral("get", sid, "general")
            // The reply object is read as ServicesSettings (Gson), the type the view models cast the data to.
            return ResponseParserTool.parseDefault(settingsResponse) { Gson().fromJson(it.toString(), ServicesSettings::class.java) }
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
            // Same steps as getSettings, but for section "webdav": the reply is turned into a JSON
            // string and read as WebDavInformation.
            return ResponseParserTool.parseDefault(webDavResponse) { Gson().fromJson(it.toString(), WebDavInformation::class.java) }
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
            // The six WebDavInformation fields are passed positionally in this order, so they must
            // stay aligned with the setWebDav parameters.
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
            // The identity block passes the parsed reply on unchanged as the result data.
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
            // The flag goes out as a string, so enable = true sends "1" and false sends "0"; key
            // selects the service.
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
            // The key is sent as given, and the reply is read as EzConnectStatus.
            val response = admApi.getServicesStatus("get_services_status", sid, portForwardKey)
            return ResponseParserTool.parseDefault(response) { Gson().fromJson(it.toString(), EzConnectStatus::class.java) }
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
