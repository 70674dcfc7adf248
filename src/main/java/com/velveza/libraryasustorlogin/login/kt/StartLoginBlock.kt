/*
 * Runs one login attempt through a new ConnectionCenter kept on the login manager and reports the
 * outcome to the flow collector. On success it records the proxy server and stores credentials for
 * accounts that don't use a passport. It then blanks the password, may persist the login and NAS
 * info, may update the session, and emits a new LoginSuccess. Failed and event results are emitted
 * unchanged, and any other result, including null, emits nothing. After a success it may start a
 * background detail sync that replaces any sync already running.
 */
package com.velveza.libraryasustorlogin.login.kt

import android.content.Context
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.connection.ConnectionCenter
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.utilities.login.LoginSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.CredentialStore
import unnamed.LoginStrategy
import unnamed.encrypted

internal suspend fun FlowCollector<LoginStatusEvent>.startLoginBlock(
    loginManager: LoginManager,
    context: Context,
    strategy: LoginStrategy,
    nasLoginInfoEntity: NasLoginInfoEntity
) {
    val apiContext = LoginSession.reviveHelper
    // The connection is kept on loginManager so startSyncLoginBlock can start it again later; it
    // gets the encrypted() form of the entity when strategy.isEncrypt is set.
    loginManager.connection = ConnectionCenter(
        context,
        if (strategy.isEncrypt) nasLoginInfoEntity.encrypted() else nasLoginInfoEntity,
        strategy
    )

    // If the connection is null, the safe call gives null, which falls to the last else, so
    // nothing is emitted.
    val loginResult = loginManager.connection?.start(strategy.defaultPort, null)

    if (loginResult is LoginStatusEvent.LoginSuccess) {
        strategy.proxyServer = loginManager.connection?.proxyServer
        loginResult.loginInfoEntity?.let { handleLoginInfo(context, it) }
        // The password is cleared after handleLoginInfo has used it, so the saved entity and the
        // emitted event hold an empty password.
        loginResult.loginInfoEntity?.password = ""

        if (strategy.isNeedSaveInfo) {
            loginResult.loginInfoEntity?.let { info ->
                loginResult.nasInfoEntity?.let { nasInfo ->
                    loginManager.saveNasLoginInfo(context, info, nasInfo)
                }
            }
        }
        if (strategy.isSetting) {
            // apiContext was read before the new connection was made, and it is reset before the
            // session records the success.
            apiContext.reset()
            LoginSession.onLoginSuccess(context, loginResult, strategy)
        }
        val backValue = LoginStatusEvent.LoginSuccess(
            loginResult.loginInfoEntity,
            loginResult.nasInfoEntity,
            loginResult.loginPriority
        )
        emit(backValue)
    } else if (loginResult is LoginStatusEvent.LoginFailed) {
        emit(loginResult)
        return
    } else if (loginResult is LoginStatusEvent.LoginEvent) {
        emit(loginResult)
        return
    } else {
        return
    }

    if (strategy.isUpdateNasDetail) {
        // The cast holds because every non-success branch has already returned.
        startUpdateNasDetailInfo(context, loginManager, (loginResult as LoginStatusEvent.LoginSuccess).loginInfoEntity)
    }
}

private fun handleLoginInfo(context: Context, info: NasLoginInfoEntity) {
    if (!info.usePassport) {
        CredentialStore.instance.init(context)
        CredentialStore.saveCredential(info.hostId, info.account, info.password)
    }
}

private fun startUpdateNasDetailInfo(
    context: Context,
    loginManager: LoginManager,
    nasLoginInfo: NasLoginInfoEntity?
) {
    nasLoginInfo?.let {
        // Cancelling the previous job means one manager never runs two detail loads at once; the
        // new job runs on its own Default scope, outside the collector's coroutine.
        loginManager.syncJob?.cancel()
        loginManager.syncJob = CoroutineScope(Dispatchers.Default).launch {
            loginManager.loadNasDetailInfo(context, it)
        }
    }
}
