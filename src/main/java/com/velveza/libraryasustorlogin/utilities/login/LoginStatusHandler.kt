/*
 * Keeps a NAS login session stored in LoginSession alive. It raises the strategy priority after a
 * login, closes the peer and proxy on logout, logs in again on a background coroutine, and revives
 * the session id. reviveSid asks the server to revive the current sid. On success it notifies
 * monitors with 0; otherwise it starts reLogin and notifies with 1. reLogin reports 2 after a
 * successful login and 3 on any failure. Every monitor notification runs on the main dispatcher.
 */
package com.velveza.libraryasustorlogin.utilities.login

import android.content.Context
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustordatachannel.model.RtcRepository
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.LoginManager
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.login.kt.model.LoginServiceModel
import com.velveza.libraryasustorlogin.login.kt.startPriorityUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppDatabaseProvider
import unnamed.DataResult
import unnamed.Failure
import unnamed.LoginApi
import unnamed.ServiceFactory
import unnamed.LoginInfoDbFunction

class LoginStatusHandler {
    suspend fun increaseLoginPriority(entity: NasLoginInfoEntity, context: Context) {
        // An entity with a null or empty sid is skipped, so no priority update is sent for a login
        // that produced no session.
        if ((entity.sid ?: "").isEmpty()) return

        val strategy = LoginSession.strategy ?: return

        // Move the priority one step toward 1, which is the highest level
        strategy.priority = when (strategy.priority) {
            // For example, 3 becomes 2, both 1 and 2 become 1, and any value outside 1 to 4 is
            // left unchanged.
            1, 2 -> 1
            3 -> 2
            4 -> 3
            else -> strategy.priority
        }

        // This suspends until the update flow completes, and each event is handled with the
        // strategy already changed above.
        startPriorityUpdate(context, entity, strategy).collectLatest { event ->
            handlePriorityUpdateResult(context, strategy, event)
        }
    }

    suspend fun logout(entity: NasLoginInfoEntity?) {
        if (entity == null) return

        LoginManager.checkSessionValidity(entity)

        // The peer is closed only when there is a non-empty peer id and the session address
        // contains the loopback address 127.0.0.1.
        LoginSession.currentLoginInfo?.let { loginInfo ->
            loginInfo.rtcPeerId?.let { peerId ->
                if (peerId.isNotEmpty() && loginInfo.ipUrl.contains("127.0.0.1")) {
                    RtcRepository.closePeer(peerId)
                }
            }
        }

        LoginSession.strategy?.proxyServer?.shutdownProxy()
    }

    fun reLogin(context: Context) {
        // A new IO scope with no lifecycle is used, so reLogin returns at once and its outcome is
        // reported only through notifyMonitors.
        CoroutineScope(Dispatchers.IO).launch {
            val sid = LoginSession.currentLoginInfo?.sid.orEmpty()
            val hostId = LoginSession.currentLoginInfo?.hostId.orEmpty()
            val account = LoginSession.currentLoginInfo?.account.orEmpty()

            // If any of these is missing, the coroutine ends without notifying monitors.
            if (sid.isEmpty() || hostId.isEmpty() || account.isEmpty() ||
                LoginSession.strategy == null) return@launch

            val entity = AppDatabaseProvider.getInstance(context)
                .nasLoginInfoDao()
                .findByHostAndAccount(hostId, account)

            if (entity == null) {
                withContext(Dispatchers.Main) {
                    notifyMonitors(3)
                }
                return@launch
            }

            val loginStrategy = LoginSession.strategy ?: return@launch
            // This caps the priority at 4: a default of 6 gives 4, and a default of 2 stays 2.
            loginStrategy.priority = if (4 <= loginStrategy.defaultPriority) 4 else loginStrategy.defaultPriority

            val loginManager = LoginManager()
            try {
                loginManager.startLogin(context, entity, loginStrategy)
                    .collectLatest { event ->
                        when (event) {
                            is LoginStatusEvent.LoginSuccess -> {
                                val loginEntity = event.loginInfoEntity

                                loginEntity?.let {
                                    // The sid from before the login is captured and passed to the
                                    // portal refresh, which runs as a child coroutine so monitors
                                    // are notified without waiting for it.
                                    val oldSid = sid

                                    launch(Dispatchers.IO) {
                                        refreshSidFromPortal(oldSid)
                                    }
                                }

                                withContext(Dispatchers.Main) {
                                    notifyMonitors(2)
                                }
                            }
                            is LoginStatusEvent.LoginFailed -> {
                                withContext(Dispatchers.Main) {
                                    notifyMonitors(3)
                                }
                            }
                            else -> Unit
                        }
                    }
            } catch (e: Exception) {
                // An exception thrown while starting the login or collecting its events is
                // reported the same way as a failed login.
                withContext(Dispatchers.Main) {
                    notifyMonitors(3)
                }
            }
        }
    }

    private suspend fun refreshSidFromPortal(sid: String) {
        val loginInfo = LoginSession.currentLoginInfo ?: return
        val ipUrl = loginInfo.ipUrl
        if (ipUrl.isNullOrEmpty() || sid.isEmpty()) return

        val service = ServiceFactory.createServiceWithClient(ipUrl, LoginApi::class.java, null)!!
        val model = LoginServiceModel(service)
        model.refreshLoginInfo(sid, LoginInfoDbFunction(14))
    }

    suspend fun reviveSid(context: Context, cgiService: LoginApi) {
        try {
            val response = cgiService.getLoginStatus("revive", LoginSession.currentLoginInfo?.sid)
            val apiResult = ResponseParserTool.parseDefault(response) { DataResult(it) }

            when (apiResult) {
                is DataResult -> {
                    withContext(Dispatchers.Main) {
                        notifyMonitors(0)
                    }
                }
                is Failure -> {
                    withContext(Dispatchers.Main) {
                        // reLogin only launches its coroutine, so the 1 notification is sent
                        // before the 2 or 3 that reports the outcome.
                        reLogin(context)
                        notifyMonitors(1)
                    }
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                reLogin(context)
                notifyMonitors(1)
            }
        }
    }
}
