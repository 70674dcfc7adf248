/*
 * Wraps NAS admin requests (restart, shutdown, suspend, beep start/stop, a nonstop-setting query,
 * an App Central update count, and listing or removing external disks) as suspend functions that
 * each return an ApiResult. Every method takes the same path: build a MainApi client from
 * LoginSession's address, read the session id, call one MainApi endpoint with an action string and
 * that id, then hand the response to ResponseParserTool with a lambda that shapes the body. No
 * state is kept between calls, so methods can be called in any order.
 */
package com.velveza.aimaster.main.model

import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.Failure
import unnamed.MainApi
import unnamed.ServiceFactory
import com.google.gson.Gson
import com.velveza.aimaster.main.data.ExternalDeviceListContent

/**
 * Each call builds a fresh MainApi client from LoginSession when it runs, so it uses the
 * address and session id current at that moment. Any exception is turned into a Failure rather
 * than thrown to the caller.
 */
class MainModel {

    suspend fun rebootNas(): ApiResult {
        return try {
            // The !! turns a null client from ServiceFactory into a NullPointerException, which
            // the catch below turns into Failure(9000) like any other request error.
            val portalApi = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl2(),
                    MainApi::class.java, null
            )!!
            val uuid = LoginSession.getSid()
            // The restart action goes through getAdminStatus, while shutdown and suspend use
            // getAdminConfig and getAdminList, so the action string and its endpoint must change
            // together.
            val rebootNas = portalApi.getAdminStatus("restart",uuid)
            ResponseParserTool.parseDefault(
                    rebootNas,
                    { body -> body }
            )
        } catch (e: Exception) {
            // 9000 is the code every method here uses for a thrown exception, and e.message may be
            // null.
            Failure(9000, e.message)
        }
    }

    suspend fun shutdownNas(): ApiResult {
        return try {
            val portalApi = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl2(),
                    MainApi::class.java, null
            )!!
            val uuid = LoginSession.getSid()
            val shutdownNas = portalApi.getAdminConfig("shutdown",uuid)
            ResponseParserTool.parseDefault(
                    shutdownNas,
                    { body -> body }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun suspendNas(): ApiResult {
        return try {
            val portalApi = ServiceFactory.createServiceWithClient(
                    LoginSession.getIpUrl2(),
                    MainApi::class.java, null
            )!!
            val uuid = LoginSession.getSid()
            val suspendNas = portalApi.getAdminList("suspend",uuid)
            ResponseParserTool.parseDefault(
                    suspendNas,
                    { body -> body }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun loadExternalDeviceList(): ApiResult {
        return try {
            val portalApi = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                MainApi::class.java, null
            )!!
            val uuid = LoginSession.getSid()
            val portalExternalDevice = portalApi.getExternalDisk("list", uuid)
            ResponseParserTool.parseDefault(
                portalExternalDevice,
                { body -> Gson().fromJson(body.toString(), ExternalDeviceListContent::class.java) }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun loadAppCentralCanUpdateAppCount(): ApiResult {
        return try {
            val portalApi = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                MainApi::class.java, null
            )!!
            val uuid = LoginSession.getSid()
            val appCentral = portalApi.getAppCentral("count", uuid)
            ResponseParserTool.parseDefault(
                appCentral,
                { body -> body.optInt("total", 0) }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun ejectExternalDevice(alias: String): ApiResult {
        return try {
            val portalApi = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                MainApi::class.java, null
            )!!
            val uuid = LoginSession.getSid()
            val portalExternalDevice = portalApi.getExternalDiskAlias("remove", uuid, alias)
            // Only this method passes its own error handler, so a server-side error code and
            // message come back as Failure(code, message); alias names the device to remove.
            ResponseParserTool.parseWithHandler(
                portalExternalDevice,
                { code, message -> Failure(code, message) },
                { body -> body }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun controlBeep(isStart: Boolean): ApiResult {
        return try {
            val portalApi = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                MainApi::class.java, null
            )!!
            val uuid = LoginSession.getSid()
            // The same endpoint handles both directions: true sends "start" and false sends
            // "stop".
            val startOrStop = if (isStart) "start" else "stop"
            val portalFindMe = portalApi.getFindMe(startOrStop, uuid)
            ResponseParserTool.parseDefault(
                portalFindMe,
                { body -> body }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun getNonstopOperation(): ApiResult {
        return try {
            val portalApi = ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                MainApi::class.java, null
            )!!
            val uuid = LoginSession.getSid()
            val nonstopOperation = portalApi.getAdminInfo("get-nonstop", uuid)
            ResponseParserTool.parseDefault(
                nonstopOperation,
                { body -> body.optString("nonstop") }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

}
