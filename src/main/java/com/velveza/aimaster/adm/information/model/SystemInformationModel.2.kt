package com.velveza.aimaster.adm.information.model

import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.ApiService
import unnamed.Failure
import unnamed.ServiceFactory

/**
 * Each call builds a fresh service from the current LoginSession address and sid, so a changed
 * login applies to the next call.
 */
class SystemInformationModel {

    /**
     * The return type is Any rather than ApiResult, so callers must check the runtime type: a
     * parsed result or a Failure.
     */
    suspend fun getNasInformation(): Any {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            // The !! makes a null service throw inside the try, so it returns Failure(9000)
            // instead of escaping.
            var mService = ServiceFactory.createService(LoginSession.getIpUrl2(), ApiService::class.java, null)!!
            LoginSession.reviveHelper.getLoginManager()
            val response = mService.systemInfo("sys", LoginSession.getSid())

            // The identity lambda passes the response body through parseDefault unchanged.
            ResponseParserTool.parseDefault(response) { body -> body }
        } catch (exception: Exception) {
            // Any exception becomes Failure code 9000 carrying the exception message, which may be
            // null.
            Failure(9000, exception.message)
        }
    }

    suspend fun getDiskBoxList(): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            var mService = ServiceFactory.createService(LoginSession.getIpUrl2(), ApiService::class.java, null)!!
            LoginSession.reviveHelper.getLoginManager()
            val response = mService.diskBoxList("list", LoginSession.getSid())

            ResponseParserTool.parseDefault(response) { body -> body }
        } catch (exception: Exception) {
            Failure(9000, exception.message)
        }
    }

    /**
     * Like getNasInformation, this returns Any, so callers must type-check the result.
     */
    suspend fun getDiskSmartInformation(): Any {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            var mService = ServiceFactory.createService(LoginSession.getIpUrl2(), ApiService::class.java, null)!!
            LoginSession.reviveHelper.getLoginManager()
            val response = mService.diskSmartInfo("list", LoginSession.getSid())

            ResponseParserTool.parseDefault(response) { body -> body }

        } catch (exception: Exception) {
            Failure(9000, exception.message)
        }
    }



    suspend fun getNetworkInformation(): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            var mService = ServiceFactory.createService(LoginSession.getIpUrl2(), ApiService::class.java, null)!!
            LoginSession.reviveHelper.getLoginManager()
            val response = mService.networkInfo("net", LoginSession.getSid())

            ResponseParserTool.parseDefault(response) { body -> body }
        } catch (exception: Exception) {
            Failure(9000, exception.message)
        }
    }

    suspend fun getWanIp(): ApiResult {
        return try {
            LoginSession.reviveHelper.getLoginManager()
            var mService = ServiceFactory.createService(LoginSession.getIpUrl2(), ApiService::class.java, null)!!
            LoginSession.reviveHelper.getLoginManager()
            val response = mService.wanIp("wan", LoginSession.getSid())

            ResponseParserTool.parseDefault(response) { body -> body }
        } catch (exception: Exception) {
            Failure(9000, exception.message)
        }
    }
}
