/*
 * Loads the stored secret for the device's host and account into loginInfo, runs a blocking login
 * on the IO dispatcher, and returns its outcome as a LoginStatusEvent. With neither a passport nor
 * a password, it returns LoginFailed 5001 without trying to log in. A 5001 failure while both are
 * present gets one more attempt, this time with the passport cleared. After a success, a separate
 * coroutine copies the returned ipUrl into loginInfo and checks the session, and the result is
 * returned without waiting for that work.
 */
package com.velveza.aimaster.login.utilities

import android.app.Application
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.LoginManager
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.CredentialStore
import unnamed.LoginStrategy
import kotlin.coroutines.resume

/**
 * 負責重新登入的工具
 * 與Ui元件無關
 *
 * ```
 * ...
 * lifecycleScope.launch {
 *   val status = LoginTool.reLogin(applicationContext, loginInfo)
 * }
 * ...
 *
 * ```
 */
object LoginTool {

    /**
     * 重新登入方法
     * @param applicationContext ApplicationContext
     * @param loginInfo NasLoginInfoEntity，要登入的裝置資訊
     */
    suspend fun reLogin(
        applicationContext: Application,
        loginInfo: NasLoginInfoEntity,
    ): LoginStatusEvent = withContext(Dispatchers.IO) { suspendCancellableCoroutine { continuation ->
        CredentialStore.sync.init(applicationContext)
        // The lookup result always replaces the caller's password field, because the entity is
        // changed in place.
        loginInfo.password = CredentialStore.getSecret(loginInfo.hostId, loginInfo.account)
        if (loginInfo.passport.isNullOrEmpty() && loginInfo.password.isNullOrEmpty()) {
            if (continuation.isActive) {
                try {
                    continuation.resume(LoginStatusEvent.LoginFailed(5001, loginInfo))
                } catch (e: Exception) {
                    // 恢復失敗時忽略
                }
            }
            // The continuation has already been resumed above, so this only leaves the lambda.
            return@suspendCancellableCoroutine
        }
        val strategy =
            LoginStrategy().apply {
                googleLogin = true
                isSaveDatabase = true
                retryTimes = 4
                isManualLogin = false
                reconnectTimes = 4
                isAutoConfirm = true
            }
        var result =
            LoginManager().startSyncLogin(applicationContext, loginInfo, strategy)
        //如果會員失敗就用帳密
        if (result is LoginStatusEvent.LoginFailed && result.errorCode == 5001 && !loginInfo.passport.isNullOrEmpty() && !loginInfo.password.isNullOrEmpty()) {
            // The retry uses the same strategy and entity, with only the passport removed.
            loginInfo.passport = null
            result =
                LoginManager().startSyncLogin(applicationContext, loginInfo, strategy)
        }
        // 登入成功後於背景更新連線位址
        if (result is LoginStatusEvent.LoginSuccess) {
            // A new scope is not tied to the caller's cancellation, so this work can still be
            // running after the result has been returned.
            CoroutineScope(Dispatchers.IO).launch {
                loginInfo.ipUrl = (result as LoginStatusEvent.LoginSuccess).loginInfoEntity?.ipUrl
                LoginManager().checkSessionValidity(loginInfo)
            }
        }
        // The isActive check skips resuming a continuation that was cancelled during the blocking
        // login.
        if (continuation.isActive) {
            try {
                continuation.resume(result)
            } catch (e: Exception) {
                // 恢復失敗時忽略
            }
        }
    } }

}
