package com.velveza.libraryasustorlogin.ui.password.model

import com.velveza.connection.kt.ResponseParserTool
import unnamed.ApiService
import unnamed.Failure
import unnamed.LoginSessionHolder
import unnamed.ServiceFactory2
import unnamed.SqliteUtils

internal class PasswordExpiredModel {

    /**
     * Returns true when the server accepts the password, otherwise a Failure; a missing error_code
     * becomes 9999.
     */
    suspend fun checkPassword(password: String): Any? {
        // Without a sid or ipUrl no request is made and Failure 9229 is returned.
        LoginSessionHolder.loginInfo?.sid ?: return Failure(9229, "")
        val ipUrl = LoginSessionHolder.loginInfo?.ipUrl ?: return Failure(9229, "")
        val raw = ServiceFactory2.create(ApiService::class.java, ipUrl).verifyPassword(sid = (LoginSessionHolder.loginInfo?.sid ?: ""), nonce = null, password = password)

        return ResponseParserTool.parseWithHandler(
            raw,
            onApiError = { json ->
                val code = json.optInt("error_code", 9999)
                // 5013 keeps the whole response as the message
                if (code == 5013)
                    Failure(code, json.toString())
                else
                    Failure(code, json.optString("error_msg", SqliteUtils.errorMessageOf(code))) },
            onSuccess = { _ -> true })
    }

    suspend fun changePassword(
        nonce: String?,
        enable2Fa: Boolean,
        backupCode: Boolean,
    ): Any? {
        LoginSessionHolder.loginInfo?.sid ?: return Failure(9229, "")
        val ipUrl = LoginSessionHolder.loginInfo?.ipUrl ?: return Failure(9229, "")
        // Both flags are sent as integers, 1 for true and 0 for false, with backupCode before
        // enable2Fa.
        val raw = ServiceFactory2.create(ApiService::class.java, ipUrl).changeExpiredPassword(
            "change_expired_pwd",
            (LoginSessionHolder.loginInfo?.sid ?: ""),
            nonce,
            if (backupCode) 1 else 0,
            if (enable2Fa) 1 else 0
        )
        return ResponseParserTool.parseDefault(raw) {  }
    }
}
