/*
 * Wraps the password endpoints used while logged in: account lookup, advanced password settings,
 * verifying the old password, changing it and keeping the current one. Each method reads ipUrl and
 * sid from LoginSession at call time and creates an ApiService through ServiceFactory2. It then
 * hands the raw response to ResponseParserTool, so nothing is kept between calls and a new sid is
 * used on the next call. No null check runs before the request.
 */
package com.velveza.libraryasustorlogin.ui.password.model

import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import unnamed.AccountInfo
import unnamed.AdvPwdSetting
import unnamed.ApiService
import unnamed.Failure
import unnamed.ServiceFactory2
import unnamed.SqliteUtils
import unnamed.ViewModelProviderHelper

internal class PasswordModel {

    suspend fun getBySid(): Any? {
        val ipUrl = LoginSession.getIpUrl()
        val sid = LoginSession.getSid()
        val raw = ServiceFactory2.create(ApiService::class.java, ipUrl).getBySid(sid)
        // The success JSON is turned back into text and deserialized into AccountInfo.
        val result = ResponseParserTool.parseDefault(raw) {
            ViewModelProviderHelper.fromJson(AccountInfo::class.java, it.toString())
        }
        return result
    }

    suspend fun getAdvPwdSetting(): Any? {
        val ipUrl = LoginSession.getIpUrl()
        val sid = LoginSession.getSid()
        // The action name goes first, alongside the sid.
        val raw = ServiceFactory2.create(ApiService::class.java, ipUrl).getAdvPwdSettings("get_advpwd_settings", sid)
        return ResponseParserTool.parseDefault(raw) {
            ViewModelProviderHelper.fromJson(AdvPwdSetting::class.java, it.toString())
        }
    }

    suspend fun checkPassword(old_password: String): Any? {
        val ipUrl = LoginSession.getIpUrl()
        val sid = LoginSession.getSid()
        val raw = ServiceFactory2.create(ApiService::class.java, ipUrl).verifyPassword(sid = sid, password = old_password)
        // The error mapping matches the expired-password check, with a missing error_code becoming
        // 9999 and a missing error_msg looked up by code. Here it runs through parseWithHandler's
        // onApiError.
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

    suspend fun changePassword(old_password: String, new_password: String, skipBackup: Boolean): Any? {
        val ipUrl = LoginSession.getIpUrl()
        val sid = LoginSession.getSid()
        // skipBackup is passed through unchanged with both passwords.
        val raw = ServiceFactory2.create(ApiService::class.java, ipUrl).updatePassword(sid = sid, old_password = old_password, new_password = new_password, skipBackup = skipBackup)
        return ResponseParserTool.parseDefault(raw) {}
    }

    suspend fun keepCurrentPassword(): Any? {
        val ipUrl = LoginSession.getIpUrl()
        val sid = LoginSession.getSid()
        val raw = ServiceFactory2.create(ApiService::class.java, ipUrl).keepCurrentPassword(sid)
        // Success yields true rather than a parsed body.
        return ResponseParserTool.parseDefault(raw) { true }
    }
}
