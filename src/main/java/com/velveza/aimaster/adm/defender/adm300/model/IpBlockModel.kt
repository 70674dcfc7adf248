/*
 * Sends IP-block requests to the device and wraps each reply in an ApiResult. Every method builds
 * a fresh IpBlockApi service on LoginSession.getIpUrl2() and reads the session id at call time. It
 * then sends an action string with that id and passes the awaited HTTP response to
 * ResponseParserTool.parseDefault. The methods share no state, and any exception becomes
 * Failure(9000, message) instead of propagating.
 */
package com.velveza.aimaster.adm.defender.adm300.model

import com.velveza.aimaster.adm.defender.adm300.data.BlockListContent
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.Failure
import unnamed.IpBlockApi
import com.google.gson.Gson
import retrofit2.awaitResponse
import unnamed.ServiceFactory

class IpBlockModel {
    suspend fun checkEnable(): ApiResult {
        return try {
            val helper = LoginSession.reviveHelper
            helper.loginManager
            val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), IpBlockApi::class.java, null)
            helper.loginManager
            val sid = LoginSession.getSid()
            val response = service.clearIpBlocks("get_enable", sid).awaitResponse()
            // optBoolean returns false when the "enable" field is absent, so a reply without it
            // reads as disabled.
            ResponseParserTool.parseDefault(response) { json ->
                json.optBoolean("enable")
            }

        } catch (e: Exception) {
            Failure(9000, e.message)
        }

    }

    suspend fun enable(): ApiResult {
        return try {
            val helper = LoginSession.reviveHelper
            helper.loginManager
            val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), IpBlockApi::class.java, null)
            helper.loginManager
            val sid = LoginSession.getSid()
            // Action "set_enable" with value "1"; the empty lambda extracts nothing from the reply
            // JSON.
            val response = service.setIpBlockEnabled("set_enable", sid, "1").awaitResponse()
            ResponseParserTool.parseDefault(response) { json ->

            }

        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun getBlockIpList(): ApiResult {
        return try {
            val helper = LoginSession.reviveHelper
            helper.loginManager
            val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), IpBlockApi::class.java, null)
            helper.loginManager
            val sid = LoginSession.getSid()
            // Lists with start "1", limit "0", empty ascend and key, sorted by "ip".
            val response = service.listIpBlocks("list", sid, /* ascend */ "", /* start */ 1.toString(), /* limit */ 0.toString(), /* key */ "", /* sort */ "ip").awaitResponse()
            // The parsed JSON object is turned back into a string so Gson can map it onto
            // BlockListContent.
            val result: ApiResult = ResponseParserTool.parseDefault(response) { json ->
                Gson().fromJson(json.toString(), BlockListContent::class.java)
            }

            result
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun removeBlockIp(ip: String): ApiResult {
        return try {
            val helper = LoginSession.reviveHelper
            helper.loginManager
            val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), IpBlockApi::class.java, null)
            helper.loginManager
            val sid = LoginSession.getSid()
            // Sends action "delete" with the given ip; as in enable, nothing is read from the
            // reply body.
            val response = service.addIpBlocks("delete", sid, ip).awaitResponse()
            val result: ApiResult = ResponseParserTool.parseDefault(response) { json ->
            }

            result
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }
}
