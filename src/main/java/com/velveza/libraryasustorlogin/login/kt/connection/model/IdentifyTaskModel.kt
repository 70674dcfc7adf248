/*
 * Sends the entry's identify message to a NAS at a given base URL and turns the reply into an
 * ApiResult.
 */
package com.velveza.libraryasustorlogin.login.kt.connection.model

import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import unnamed.ApiResult
import unnamed.LoginApi
import unnamed.ServiceFactory

class IdentifyTaskModel {
    suspend fun identityConnection(
        loginInfo: NasLoginInfoEntity,
        baseUrl: String
    ): ApiResult {
        val portalService = ServiceFactory
            .createServiceWithClient(
                baseUrl,
                LoginApi::class.java,
                null
            )

        val response = portalService.sendMessage("identify", loginInfo.identifyMessage)

        // The parser receives a lambda that returns the same loginInfo entry that was passed in.
        return ResponseParserTool.parseDefault(response) { loginInfo }
    }
}
