/*
 * Wraps App Central server commands as suspend calls that each return an ApiResult. Every public
 * method builds a fresh AppCentralApi service for LoginSession's IP URL and reads the current
 * session id. It then sends one command string and passes the response to ResponseParserTool,
 * together with a private reader for the payload and, for some calls, an error remapper. An
 * exception that escapes a call becomes a Failure with code 9000. No state is kept between calls,
 * so they can be made in any order.
 */
package com.velveza.aimaster.adm.appcentral.model

import com.google.gson.Gson
import com.velveza.aimaster.adm.appcentral.bean.ChangedAppListContent
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.ApiResult
import unnamed.AppCentralApi
import unnamed.Failure
import unnamed.LoadFailure
import unnamed.ServiceFactory
import org.json.JSONObject
import unnamed.DataResult

/**
 * Has no fields, so any instance behaves the same as any other.
 */
class AppCentralModel {

    suspend fun checkAgreementStatus(): ApiResult {
        return try {
            // The !! turns a null service into a NullPointerException, which the catch below
            // reports as Failure 9000.
            val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AppCentralApi::class.java, null)!!
            val sid = LoginSession.getSid()
            val response = service.getAgreement("get", sid)
            // On success, the result carries true only when the payload's agreement flag is
            // exactly 1.
            ResponseParserTool.parseDefault(response) { data -> readAgreementStatus(data) }
        } catch (e: Exception) {
            // 9000 is the code for every local exception in this class, whatever its cause, and
            // e.message may be null.
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun getIdByPackageName(packageName: String): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AppCentralApi::class.java, null)!!
            val sid = LoginSession.getSid()
            val response = service.getIdByPackage("get-id-by-package", sid, packageName)
            // Server errors go through mapGetIdError, and a success payload without a usable id is
            // rejected by readId.
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> mapGetIdError(code, message) },
                { data -> readId(data) }
            )
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun setAgreedAgreement(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AppCentralApi::class.java, null)!!
            val sid = LoginSession.getSid()
            // Sends the fixed value "1", and a successful result carries the raw response payload.
            val response = service.setAgreed("set", sid, "1")
            ResponseParserTool.parseDefault(response) { data -> data }
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun getCanUpdateAppCount(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AppCentralApi::class.java, null)!!
            val sid = LoginSession.getSid()
            val response = service.count("count", sid)
            // A successful result carries an Int, and a payload without "total" gives 0.
            ResponseParserTool.parseDefault(response) { data -> readCanUpdateAppCount(data) }
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun getChangedAppList(): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AppCentralApi::class.java, null)!!
            val sid = LoginSession.getSid()
            val response = service.listSessions("list-session", sid)
            ResponseParserTool.parseDefault(response) { data -> readChangedAppList(data) }
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun installApp(appId: Int, packageName: String, appChanged: Boolean): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AppCentralApi::class.java, null)!!
            val sid = LoginSession.getSid()
            // The two true arguments are fixed for every install, and only appId, packageName and
            // appChanged vary.
            val response = service.install("install", sid, appId, packageName, true, true, appChanged)
            // For a server error, the code comes from "error_code" (9000 when absent) and the
            // message from "error_msg".
            ResponseParserTool.parse(
                response,
                onSuccess = { data -> data },
                onFailure = { json -> Failure(code = json.optInt("error_code", 9000), message = json.optString("error_msg")) }
            )
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun cancelInstallation(packageName: String): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AppCentralApi::class.java, null)!!
            val sid = LoginSession.getSid()
            val response = service.cancelInstall("cancel-install", sid, packageName)
            // Server code 6010 is rewritten to 60101, and other codes pass through unchanged.
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> mapCancelInstallationError(code, message) },
                { data -> data }
            )
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }

    suspend fun updateRepository(instant: Boolean): ApiResult {
        return try {
            val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AppCentralApi::class.java, null)!!
            val sid = LoginSession.getSid()
            val response = service.updateRepo("repo-update", sid, instant)
            ResponseParserTool.parseWithHandler(
                response,
                { code, message -> mapUpdateRepositoryError(code, message) },
                { data -> data }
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
            val service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AppCentralApi::class.java, null)
            // The command string is chosen from the flag: enable = true sends "enable", false
            // sends "disable".
            val enableCmd = if (enable) "enable" else "disable"
            val sid = LoginSession.getSid()
            val response = service.setStatus(enableCmd, sid, packageName, appChanged)
            ResponseParserTool.parse(
                response,
                onSuccess = { data -> data },
                onFailure = { json -> Failure(code = json.optInt("error_code", 9000), message = json.optString("error_msg")) }
            )
        } catch (e: Exception) {
            Failure(code = 9000, message = e.message)
        }
    }


    // Readers and error remaps of AppCentralModel.kt, used by the calls above.
    private fun readCanUpdateAppCount(json: JSONObject): Int {
        return json.optInt("total", 0)
    }

    private fun readChangedAppList(json: JSONObject): ChangedAppListContent {
        // Converts the JSONObject back to text so that Gson can map its fields onto
        // ChangedAppListContent.
        return Gson().fromJson(json.toString(), ChangedAppListContent::class.java)
    }

    private fun readId(json: JSONObject): Int {
        // A missing "id" defaults to -1, so both an absent id and any negative id fail the check
        // below.
        val id: Int = json.optInt("id", -1)
        if (id < 0) {
            // Uses 50051, the same code mapGetIdError gives for server code 5005, so callers see
            // one code for both kinds of missing id.
            throw VelvezaConnectionException(50051, "id is not found!")
        }
        return id
    }

    /**
     * A missing "appCentral_agreed" field defaults to 0 and therefore reads as not agreed.
     */
    private fun readAgreementStatus(json: JSONObject): Boolean {
        // Only an exact 1 counts as agreed.
        return json.optInt("appCentral_agreed", 0) == 1
    }

    private fun mapGetIdError(code: Int, message: String): LoadFailure {
        // For example, code 5005 becomes 50051, while code 4000 stays 4000. The message is passed
        // through unchanged.
        return LoadFailure(if (code == 5005) 50051 else code, message)
    }

    private fun mapCancelInstallationError(code: Int, message: String): LoadFailure {
        return LoadFailure(if (code == 6010) 60101 else code, message)
    }

    private fun mapUpdateRepositoryError(code: Int, message: String): LoadFailure {
        // The same server code 5005 maps to 50052 here but to 50051 in mapGetIdError, so callers
        // can tell which call failed. For example, 5608 becomes 56081.
        val errorCode = when (code) {
            5005 -> 50052
            5608 -> 56081
            else -> code
        }
        return LoadFailure(errorCode, message)
    }

}
