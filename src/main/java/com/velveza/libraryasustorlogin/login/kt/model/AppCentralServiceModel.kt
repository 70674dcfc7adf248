package com.velveza.libraryasustorlogin.login.kt.model

import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.AppInstalledInfoData
import com.google.gson.Gson
import unnamed.ApiResult
import unnamed.PortalApi

class AppCentralServiceModel(
    private val api: PortalApi
) {

    private val gson by lazy { Gson() }

    /**
     * Never throws: every exception, including Error, ends as a Failure. On success the entity's
     * appVersion and nasAppPackage are overwritten from the first item.
     */
    suspend fun checkAppInstalled(loginInfoEntity: NasLoginInfoEntity, token: String): ApiResult<AppInstalledInfoData> {

        return try {
            val apiResult = api.getAppCentral(
                path = "check-status",
                sid = loginInfoEntity.sid,
                token = token
            )
            val connectionResult = ResponseParserTool.parseDefault(apiResult) { json ->

                if (!json.optBoolean("success")) {
                    // Caught below and returned as a Failure with code 9000.
                    throw VelvezaConnectionException(9000, null)
                }

                val infoData = gson.fromJson(
                    json.toString(),
                    AppInstalledInfoData::class.java
                ).apply {
                    // Every result that reaches this point is marked authorized, before the item
                    // checks run.
                    this.authorized = true
                }

                if (infoData.items.isEmpty()) {
                    throw VelvezaConnectionException(9205, "App not installed")
                }

                // Only the first item is checked; any further items are ignored.
                val nasAppData = infoData.items[0]

                if (nasAppData.enabled) {
                    loginInfoEntity.appVersion = nasAppData.version
                    loginInfoEntity.nasAppPackage = nasAppData.appPackage
                } else {
                    throw VelvezaConnectionException(9204, "App not enabled")
                }
                infoData
            }
            connectionResult

        } catch (ex: VelvezaConnectionException) {
            ApiResult.Failure(ex.error, ex.message)
        } catch (ex: Exception) {
            // Anything other than VelvezaConnectionException maps to 8888 and keeps only its
            // message.
            ApiResult.Failure(8888, ex.message)
        } catch (e: Error) {
            ApiResult.Failure(8888, e.message)
        }
    }

    suspend fun checkUserAuthorized(entity: NasLoginInfoEntity, token: String): ApiResult<Boolean> {

        val connectionResult = try {
            val apiResult = api.getPrivilege(
                path = "chk-app-accessible",
                sid = entity.sid,
                token = token
            )
            // A failed response throws 9203, which the catch below turns into a Failure, so only a
            // false success flag escapes as an exception.
            ResponseParserTool.parse(
                apiResult,
                processFailure = { _, _ ->
                    throw VelvezaConnectionException(9203, "User not authorized")
                },
                processSuccess = { json ->
                    json.optBoolean("success")
                }
            )

        } catch (ex: VelvezaConnectionException) {
            ApiResult.Failure(ex.error, ex.message)
        } catch (ex: Exception) {
            ApiResult.Failure(8888, ex.message)
        } catch (e: Error) {
            ApiResult.Failure(8888, e.message)
        }

        // Missing access rights are thrown to the caller instead of being returned as a failure
        return when (connectionResult) {
            is ApiResult.Data -> {
                if (connectionResult.data) {
                    connectionResult
                } else {
                    throw VelvezaConnectionException(9203, "insufficient access rights")
                }
            }
            is ApiResult.Failure -> connectionResult
        }
    }

}
