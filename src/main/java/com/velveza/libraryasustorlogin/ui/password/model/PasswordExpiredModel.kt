/*
 * Sends password-expired requests through the connection held in
 * PasswordChangeState.PC_CONNECTION, not the login session: one call verifies a password, the
 * other submits the change. Both return Failure(9229, "") before any request when that connection,
 * its sid or its ipUrl is null. Both build a fresh ApiService for the ipUrl on every call, and
 * ResponseParserTool turns each raw response into an ApiResult.
 */
package com.velveza.libraryasustorlogin.ui.password.model

import com.velveza.connection.kt.ResponseParserTool
import unnamed.ApiResult
import unnamed.ApiService
import unnamed.Failure
import unnamed.PasswordChangeState
import unnamed.ServiceFactory
import unnamed.SqliteUtils

internal class PasswordExpiredModel {

    suspend fun checkExpiredPassword(password: String): ApiResult {
        // Only the null check matters here; the sid is read again for the request below.
        PasswordChangeState.PC_CONNECTION?.sid ?: return Failure(9229, "")
        val ipUrl = PasswordChangeState.PC_CONNECTION?.ipUrl ?: return Failure(9229, "")
        val raw = ServiceFactory.createServiceWithClient(ipUrl, ApiService::class.java, null).verifyPassword(sid = (PasswordChangeState.PC_CONNECTION?.sid ?: ""), nonce = null, password = password)

        // Success yields true. On failure a missing error_code becomes 9999, and a missing
        // error_msg falls back to SqliteUtils.errorMessageOf for that code.
        return ResponseParserTool.parse(
            raw,
            onFailure = { json ->
                val code = json.optInt("error_code", 9999)
                // 5013 keeps the whole response as the message
                if (code == 5013)
                    Failure(code, json.toString())
                else
                    Failure(code, json.optString("error_msg", SqliteUtils.errorMessageOf(code))) },
            onSuccess = { _ -> true })
    }

    suspend fun changeExpiredPassword(
        newPassword: String?,
        disconnectUser: Boolean = false,
        isKeepExpiredPassword: Boolean = false,
    ): ApiResult {
        PasswordChangeState.PC_CONNECTION?.sid ?: return Failure(9229, "")
        val ipUrl = PasswordChangeState.PC_CONNECTION?.ipUrl ?: return Failure(9229, "")
        // Both flags are sent as integers, 1 for true and 0 for false, with isKeepExpiredPassword
        // before disconnectUser.
        val raw = ServiceFactory.createServiceWithClient(ipUrl, ApiService::class.java, null).changeExpiredPassword(
            "change_expired_pwd",
            (PasswordChangeState.PC_CONNECTION?.sid ?: ""),
            newPassword,
            if (isKeepExpiredPassword) 1 else 0,
            if (disconnectUser) 1 else 0
        )
        // The empty block takes nothing from a successful response.
        return ResponseParserTool.parseDefault(raw) {  }
    }
}
