package com.velveza.aimaster.main.model

import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.Failure
import unnamed.PortalApi6
import unnamed.ServiceFactory
import unnamed.Success

/**
 * Each call builds a fresh PortalApi6 client from LoginSession when it runs, so it uses the
 * address and session id current at that moment. Any exception is turned into a Failure rather
 * than thrown to the caller.
 */
class MainModel {

    suspend fun rebootNas(): ApiResult {
        return try {
            val portalApi = ServiceFactory.createServiceWithClient(
                    ipUrl = LoginSession.getIpUrl2(),
                    apiInterface = PortalApi6::class.java
            )
            val uuid = LoginSession.getUuid()
            // The act string selects the operation. "restart" is sent through getAdminStatus with
            // the current session id.
            val rebootNas = portalApi.getAdminStatus(act = "restart",session_id = uuid)
            ResponseParserTool.parseDefault(
                    response = rebootNas,
                    responseHandler = { body -> Success(body) }
            )
        } catch (e: Exception) {
            // Network, parsing and session errors all share code 9000, so callers cannot tell them
            // apart by code. e.message may be null.
            Failure(9000, e.message)
        }
    }

    suspend fun shutdownNas(): ApiResult {
        return try {
            val portalApi = ServiceFactory.createServiceWithClient(
                    ipUrl = LoginSession.getIpUrl2(),
                    apiInterface = PortalApi6::class.java
            )
            val uuid = LoginSession.getUuid()
            // "shutdown" is sent through getAdminConfig, not a dedicated shutdown call.
            val shutdownNas = portalApi.getAdminConfig(act = "shutdown",session_id = uuid)
            ResponseParserTool.parseDefault(
                    response = shutdownNas,
                    responseHandler = { body -> Success(body) }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun suspendNas(): ApiResult {
        return try {
            val portalApi = ServiceFactory.createServiceWithClient(
                    ipUrl = LoginSession.getIpUrl2(),
                    apiInterface = PortalApi6::class.java
            )
            val uuid = LoginSession.getUuid()
            // "suspend" is sent through getAdminList, not a dedicated suspend call.
            val suspendNas = portalApi.getAdminList(act = "suspend",session_id = uuid)
            ResponseParserTool.parseDefault(
                    response = suspendNas,
                    responseHandler = { body -> Success(body) }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun loadExternalDeviceList(): ApiResult {
        return try {
            val portalApi = ServiceFactory.createServiceWithClient(
                ipUrl = LoginSession.getIpUrl2(),
                apiInterface = PortalApi6::class.java
            )
            val uuid = LoginSession.getUuid()
            val portalExternalDevice = portalApi.getExternalDisk(act = "list", session_id = uuid)
            ResponseParserTool.parseDefault(
                response = portalExternalDevice,
                responseHandler = { body -> Success(body) }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun loadAppCentralCanUpdateAppCount(): ApiResult {
        return try {
            val portalApi = ServiceFactory.createServiceWithClient(
                ipUrl = LoginSession.getIpUrl2(),
                apiInterface = PortalApi6::class.java
            )
            val uuid = LoginSession.getUuid()
            val appCentral = portalApi.getAppCentral(act = "count", session_id = uuid)
            ResponseParserTool.parseDefault(
                response = appCentral,
                responseHandler = { body -> Success(body) }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun ejectExternalDevice(alias: String): ApiResult {
        return try {
            val portalApi = ServiceFactory.createServiceWithClient(
                ipUrl = LoginSession.getIpUrl2(),
                apiInterface = PortalApi6::class.java
            )
            val uuid = LoginSession.getUuid()
            // The alias is passed to the server unchanged and names the device to remove.
            val portalExternalDevice = portalApi.getExternalDiskAlias(act = "remove", session_id = uuid, alias = alias)
            // Unlike the other calls, this one passes the server's error result back unchanged
            // through errorHandler. The second argument of the success handler is ignored.
            ResponseParserTool.parseWithHandler(
                response = portalExternalDevice,
                responseHandler = { body, _ -> Success(body) },
                errorHandler = { errorResult -> errorResult }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun controlBeep(isStart: Boolean): ApiResult {
        return try {
            val portalApi = ServiceFactory.createServiceWithClient(
                ipUrl = LoginSession.getIpUrl2(),
                apiInterface = PortalApi6::class.java
            )
            val uuid = LoginSession.getUuid()
            // true sends "start" and false sends "stop", so the caller must track whether the beep
            // is currently running.
            val startOrStop = if (isStart) "start" else "stop"
            val portalFindMe = portalApi.getFindMe(act = startOrStop, session_id = uuid)
            ResponseParserTool.parseDefault(
                response = portalFindMe,
                responseHandler = { body -> Success(body) }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

    suspend fun getNonstopOperation(): ApiResult {
        return try {
            val portalApi = ServiceFactory.createServiceWithClient(
                ipUrl = LoginSession.getIpUrl2(),
                apiInterface = PortalApi6::class.java
            )
            val uuid = LoginSession.getUuid()
            val nonstopOperation = portalApi.getAdminInfo(act = "get-nonstop", session_id = uuid)
            ResponseParserTool.parseDefault(
                response = nonstopOperation,
                responseHandler = { body -> Success(body) }
            )
        } catch (e: Exception) {
            Failure(9000, e.message)
        }
    }

}
