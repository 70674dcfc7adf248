/*
 * Logs the stored session out of the NAS through PortalApi and returns the reply's success flag.
 */
package com.velveza.libraryasustorlogin.login.kt.model

import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import unnamed.ApiResult
import unnamed.PortalApi

class LoginServiceModel(
    private val api: PortalApi
) {

    suspend fun logoutNas(entity: NasLoginInfoEntity, token: String): ApiResult<Boolean> {
        val apiResult = api.logout(
            sid = entity.sid,
            token = token
        )
        // optBoolean yields false when the field is missing. Nothing here catches exceptions, so a
        // failing call or parse reaches the caller.
        val connectionResult = ResponseParserTool.parseDefault(apiResult) { json ->
            json.optBoolean("success")
        }
        return connectionResult
    }
}
