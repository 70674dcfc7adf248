package com.velveza.aimaster.adm.appcentral.model

import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.AppCentralApi
import unnamed.Failure
import unnamed.ServiceFactory
import unnamed.Success

/**
 * Holds no state. Every call builds its service from the current LoginSession values, so a new
 * base URL or sid after re-login applies to the next call.
 */
class AppCentralModel {

    suspend fun checkAgreementStatus(): ApiResult {
        return try {
            // `!!` turns a null service into an exception. The catch below returns it as Failure
            // 9000, so the caller still gets a result and nothing is thrown.
            val service = ServiceFactory.createService2(LoginSession.instance.baseUrl, AppCentralApi::class.java, null)!!
            val sid = LoginSession.instance.sid
            val response = service.getAgreement("get", sid)
            ResponseParserTool.parseDefault(response) { data -> Success(data) }
        } catch (e: Exception) {
            // 9000 marks any exception thrown on the client side. The message comes from the
            // exception and may be null.
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun getIdByPackageName(packageName: String): ApiResult {
        return try {
            val service = ServiceFactory.createService2(LoginSession.instance.baseUrl, AppCentralApi::class.java, null)!!
            val sid = LoginSession.instance.sid
            val response = service.getIdByPackage("get-id-by-package", sid, packageName)
            // parseWithHandler keeps the server's own error code in the Failure. Callers can tell
            // those codes apart from the client-side 9000.
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code = code, message = message) },
                { data -> Success(data) }
            )
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun setAgreedAgreement(): ApiResult {
        return try {
            val service = ServiceFactory.createService2(LoginSession.instance.baseUrl, AppCentralApi::class.java, null)!!
            val sid = LoginSession.instance.sid
            // "1" is the value sent to record the agreement as accepted.
            val response = service.setAgreed("set", sid, "1")
            ResponseParserTool.parseDefault(response) { data -> Success(data) }
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun getCanUpdateAppCount(): ApiResult {
        return try {
            val service = ServiceFactory.createService2(LoginSession.instance.baseUrl, AppCentralApi::class.java, null)!!
            val sid = LoginSession.instance.sid
            val response = service.count("count", sid)
            ResponseParserTool.parseDefault(response) { data -> Success(data) }
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun getChangedAppList(): ApiResult {
        return try {
            val service = ServiceFactory.createService2(LoginSession.instance.baseUrl, AppCentralApi::class.java, null)!!
            val sid = LoginSession.instance.sid
            val response = service.listSessions("list-session", sid)
            ResponseParserTool.parseDefault(response) { data -> Success(data) }
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun installApp(appId: Int, packageName: String, appChanged: Boolean): ApiResult {
        return try {
            val service = ServiceFactory.createService2(LoginSession.instance.baseUrl, AppCentralApi::class.java, null)!!
            val sid = LoginSession.instance.sid
            // Both fixed `true` flags are sent on every install. Only appChanged varies with the
            // caller.
            val response = service.install("install", sid, appId, packageName, true, true, appChanged)
            // With parse, a failure reported by the server also becomes code 9000. Callers cannot
            // tell it from an exception by code alone.
            ResponseParserTool.parse(
                response,
                { data -> Success(data) },
                { message -> Failure(code = 9000, message = message) }
            )
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun cancelInstallation(packageName: String): ApiResult {
        return try {
            val service = ServiceFactory.createService2(LoginSession.instance.baseUrl, AppCentralApi::class.java, null)!!
            val sid = LoginSession.instance.sid
            val response = service.cancelInstall("cancel-install", sid, packageName)
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code = code, message = message) },
                { data -> Success(data) }
            )
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun updateRepository(instant: Boolean): ApiResult {
        return try {
            val service = ServiceFactory.createService2(LoginSession.instance.baseUrl, AppCentralApi::class.java, null)!!
            val sid = LoginSession.instance.sid
            val response = service.updateRepo("repo-update", sid, instant)
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> Failure(code = code, message = message) },
                { data -> Success(data) }
            )
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun setAppStatus(
        packageName: String,
        enable: Boolean,
        appChanged: Boolean
    ): ApiResult {
        return try {
            val service = ServiceFactory.createService2(LoginSession.instance.baseUrl, AppCentralApi::class.java, null)
            // The command name carries the on/off choice. No separate flag is sent for it.
            val enableCmd = if (enable) "enable" else "disable"
            val sid = LoginSession.instance.sid
            val response = service.setStatus(enableCmd, sid, packageName, appChanged)
            ResponseParserTool.parse(
                response,
                { data -> Success(data) },
                { message -> Failure(code = 9000, message = message) }
            )
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

}
