/*
 * Asks the NAS, through LoginApi with a stored login's session id and token, whether the app is
 * installed and enabled and whether the user may open it. checkAppInstalled parses the
 * check-status reply into AppInstalledInfoData and copies the first item's version and package
 * onto the entity passed in. Errors become a Failure carrying an error code. checkUserAuthorized
 * returns a parse failure as Failure(9203), but throws when the reply parses and its success flag
 * is false.
 */
package com.velveza.libraryasustorlogin.login.kt.model

import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.AppInstalledInfoData
import com.google.gson.Gson
import unnamed.ApiResult
import unnamed.DataResult
import unnamed.Failure
import unnamed.LoginApi

class AppCentralServiceModel(
    private val api: LoginApi
) {

    /**
     * Built on first use and then reused for every reply this instance parses.
     */
    private val gson by lazy { Gson() }

    suspend fun checkAppInstalled(loginInfoEntity: NasLoginInfoEntity, token: String): ApiResult {

        return try {
            val apiResult = api.getAppCentral(
                "check-status",
                loginInfoEntity.sid,
                token
            )
            val connectionResult = ResponseParserTool.parseDefault(apiResult) { json ->

                if (!json.optBoolean("success")) {
                    // A missing or false success flag ends up as Failure(9000) with a null message
                    // through the first catch.
                    throw VelvezaConnectionException(9000, null)
                }

                val infoData = gson.fromJson(
                    json.toString(),
                    AppInstalledInfoData::class.java
                ).apply {
                    // Set on every parsed result, because reaching this point means the reply's
                    // success flag was true.
                    this.isAuthorized = true
                }

                if (infoData.items.isEmpty()) {
                    throw VelvezaConnectionException(9205, "App not installed")
                }

                // Only the first item counts; any further items are ignored.
                val nasAppData = infoData.items[0]

                if (nasAppData.enabled) {
                    // This changes the caller's entity as a side effect, and it happens only when
                    // the app is enabled.
                    loginInfoEntity.appVersion = nasAppData.version
                    loginInfoEntity.nasAppPackage = nasAppData.appPackage
                } else {
                    throw VelvezaConnectionException(9204, "App not enabled")
                }
                infoData
            }
            connectionResult

        } catch (ex: VelvezaConnectionException) {
            Failure(ex.errorCode, ex.message)
        } catch (ex: Exception) {
            // Anything other than VelvezaConnectionException maps to 8888 and keeps only its
            // message.
            Failure(8888, ex.message)
        } catch (e: Error) {
            // Errors are also returned as 8888 instead of propagating out of the suspend call.
            Failure(8888, e.message)
        }
    }

    suspend fun checkUserAuthorized(entity: NasLoginInfoEntity, token: String): ApiResult {

        val connectionResult = try {
            val apiResult = api.getPrivilege(
                "chk-app-accessible",
                entity.sid,
                token
            )
            // The 9203 thrown by onFailure is raised inside the try, so it is caught and returned
            // as Failure(9203).
            ResponseParserTool.parse(
                apiResult,
                onFailure = { _ ->
                    throw VelvezaConnectionException(9203, "User not authorized")
                },
                onSuccess = { json ->
                    json.optBoolean("success")
                }
            )

        } catch (ex: VelvezaConnectionException) {
            Failure(ex.errorCode, ex.message)
        } catch (ex: Exception) {
            Failure(8888, ex.message)
        } catch (e: Error) {
            Failure(8888, e.message)
        }

        // Missing access rights are thrown to the caller instead of being returned as a failure
        return when (connectionResult) {
            is DataResult -> {
                // The cast relies on onSuccess having produced a Boolean, so false means the reply
                // parsed but did not report success.
                if (connectionResult.data as Boolean) {
                    connectionResult
                } else {
                    // This is the same code 9203 as a parser failure, so callers can receive 9203
                    // either as a returned Failure or as this exception.
                    throw VelvezaConnectionException(9203, "insufficient access rights")
                }
            }
            is Failure -> connectionResult
        }
    }

}
