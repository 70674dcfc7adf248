/*
 * Wraps the password endpoints of a session-based API: checking the current password, changing it,
 * keeping it, and reading the signed-in account. Every method builds a fresh service client from
 * the stored address and sends the stored session id, then hands the raw response to the shared
 * parser. Changing a password first fetches the account so the request can carry its login name
 * and domain.
 */
package com.velveza.libraryasustorlogin.ui.password.model

import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.AccountInfo
import unnamed.ApiResult
import unnamed.ApiService
import unnamed.DataResult
import unnamed.Failure
import unnamed.ServiceFactory
import unnamed.ViewModelProviderHelper

class PasswordModel {

    suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
        keepSession: Boolean,
    ): ApiResult? {
        val ipUrl = LoginSession.getIpUrl2()
        val sid = LoginSession.getSid()
        val service = ServiceFactory.createServiceWithClient(ipUrl, ApiService::class.java, null)
        // This is an extra request made before the change. If it fails, the login name and domain
        // are sent as null and the change still goes ahead.
        val accountInfo = getBySid()
        // The API takes the flag as 0 or 1
        val keepSessionValue = if (keepSession) 1 else 0
        val response =
            service.setBySid(
                "set_by_sid",
                sid = sid,
                accountNewPwd = newPassword,
                keepSession = keepSessionValue,
                currentLoginPwd = currentPassword,
                currentLoginName = accountInfo?.loginName,
                currentLoginDomain = accountInfo?.domain,
            )
        // The identity block passes the parsed payload through unchanged, so callers get the
        // parser's result as is.
        return ResponseParserTool.parseDefault(response) { it }
    }

    suspend fun keepCurrentPassword(): ApiResult? {
        val response =
            ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                ApiService::class.java, null
            ).keepCurrentPwd(
                "keep_current_pwd",
                sid = LoginSession.getSid(),
            )
        return ResponseParserTool.parseDefault(response) { it }
    }

    suspend fun checkPassword(password: String): ApiResult {
        val response =
            ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                ApiService::class.java, null
            ).checkPassword(
                sid = LoginSession.getSid(),
                currPwd = password,
            )
        // Unlike the other calls, this one uses its own error and success blocks and returns a
        // non-null result.
        return ResponseParserTool.parse(response, CheckPasswordErrorBlock(), CheckPasswordSuccessBlock())
    }

    suspend fun getBySid(): AccountInfo? {
        val response =
            ServiceFactory.createServiceWithClient(
                LoginSession.getIpUrl2(),
                ApiService::class.java, null
            ).getBySid(
                "get_by_sid",
                sid = LoginSession.getSid(),
            )
        // The payload is turned back into text with toString and then mapped to AccountInfo. A
        // Failure becomes null, so callers cannot tell a failed request from a missing account.
        val data = when (val result = ResponseParserTool.parseDefault(response) { ViewModelProviderHelper.fromJson(AccountInfo::class.java, it.toString()) }) {
            is DataResult -> result.data as AccountInfo?

            is Failure -> null
        }
        return data
    }
}
