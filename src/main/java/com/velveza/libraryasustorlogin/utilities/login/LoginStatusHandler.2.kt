package com.velveza.libraryasustorlogin.utilities.login

import android.content.Context
import com.velveza.aimaster.monitor.MainStatusMonitor
import com.velveza.libraryasustordatachannel.model.RtcRepository
import com.velveza.libraryasustorlogin.login.kt.data.LoginPriorityEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LoginListenerNotifier
import unnamed.LoginStrategy
import unnamed.MonitorListener
import unnamed.PeerConnectionListener
import unnamed.PortalApi
import unnamed.RelayConnector
import unnamed.ServiceFactory
import unnamed.UpdateHandler

class LoginStatusHandler {

    private var appContext: Context? = null

    private var reviveSidJob: Job? = null
    private var reLoginJob: Job? = null
    private var sessionJob: Job? = null
    private var logoutJob: Job? = null

    private val monitorListeners: List<MonitorListener> by lazy {
        mutableListOf()
    }

    private val changeListeners: ArrayList<LoginListenerNotifier> by lazy {
        ArrayList()
    }

    private val relayTypeChangeListener by lazy {
        LoginListenerNotifier(this)
    }

    private val loginListenerNotifier by lazy {
        LoginListenerNotifier(this)
    }

    private val updateHandler =
        UpdateHandler(relayTypeChangeListener)

    private suspend fun handlePriorityUpdateResult(
        context: Context,
        strategy: LoginStrategy,
        event: LoginPriorityEvent
    ) {
        if (event is LoginPriorityEvent.UpdateFailed) {
            // Move on to the next login step, at most step 4
            when (strategy.mLoginStep) {
                1 -> strategy.mLoginStep = 2
                2 -> strategy.mLoginStep = 3
                // A step outside 1..4 is left unchanged.
                3, 4 -> strategy.mLoginStep = 4
            }
        } else if (event is LoginPriorityEvent.UpdateSuccess) {
            // A success event without an entity, or arriving after logout has cleared the current
            // login info, is dropped without any change.
            val loginInfoEntity = event.loginInfoEntity ?: return
            val currentLoginInfo = LoginSession.currentLoginInfo ?: return

            currentLoginInfo.ipUrl = loginInfoEntity.ipUrl
            // The address is always taken, but scheme and port only change when the server
            // redirected.
            if (loginInfoEntity.isRedirect) {
                currentLoginInfo.isUseHttps = loginInfoEntity.isUseHttps
                currentLoginInfo.port = loginInfoEntity.port
            }

            // A new non-empty peer id gets a fresh listener, while an empty one drops the listener
            // of the previous id.
            if (loginInfoEntity.rtcPeerId.isNotEmpty()) {
                RtcRepository.mappedPeerListener(
                    loginInfoEntity.rtcPeerId,
                    PeerConnectionListener(this, context)
                )
            } else if (currentLoginInfo.rtcPeerId.isNotEmpty()) {
                RtcRepository.removePeerListener(currentLoginInfo.rtcPeerId)
            }
            currentLoginInfo.rtcPeerId = loginInfoEntity.rtcPeerId

            // Restart the update task with the new login info
            updateHandler.loginInfo = null
            // Pending runs are removed before reposting so that only one update task is queued,
            // and it runs with the new info.
            updateHandler.mainHandler?.removeCallbacks(updateHandler.updateTask)
            updateHandler.loginInfo = currentLoginInfo
            updateHandler.mainHandler?.post(updateHandler.updateTask)

            LoginSession.sessionObserver.onLoginInfoChanged()
            LoginSession.saveLoginInfo()

            // Change listeners are always notified on the main thread.
            withContext(Dispatchers.Main) {
                changeListeners.forEach { listener ->
                    listener.notifyListeners()
                }
            }
        }
    }

    fun logout() {
        // The copy is taken before the session is cleared below, so the background logout call
        // still gets the old login info.
        val currentLoginInfo = LoginSession.currentLoginInfo?.clone()
        // Only the latest logout request keeps running.
        logoutJob?.cancel()
        logoutJob = CoroutineScope(Dispatchers.IO).launch {
            PortalApi.logout(currentLoginInfo, this@LoginStatusHandler)
        }

        LoginSession.strategy = null

        LoginSession.currentLoginInfo = null
        LoginSession.currentNasInfo = null

        RelayConnector.instance.getSession().job?.cancel()
        notifyMonitors(4)

        // Clearing the info and the queued task stops further periodic updates.
        updateHandler.loginInfo = null
        updateHandler.mainHandler?.removeCallbacks(updateHandler.updateTask)
        changeListeners.forEach { listener ->
            listener.notifyListeners()
        }
    }

    fun notifyMonitors(loginStatus: Int) {
        // The element is not used, so the action runs once per registered listener and not at all
        // with an empty list.
        monitorListeners.forEach { _ ->
            // Status 0, 2 and 5 restart monitoring with the current login info, 4 stops it
            when (loginStatus) {
                0, 2, 5 -> {
                    LoginSession.currentLoginInfo?.let { loginInfo ->
                        val monitorManager = MainStatusMonitor.getMonitorManager()
                        monitorManager.loginInfo = loginInfo
                        val monitor = monitorManager.monitor.value
                        monitor.stopMonitoring()
                        monitor.startMonitoring(loginInfo)
                    }
                }
                4 -> MainStatusMonitor.stopMonitor()
            }
        }
    }

    fun reLogin(context: Context?) {

        if (context == null) {
            notifyMonitors(3)
            return
        }

        // A re-login already in progress makes this call a no-op.
        if (reLoginJob != null && reLoginJob!!.isActive) {
            return
        }

        LoginSession.currentLoginInfo ?: run {
            notifyMonitors(3)
            return
        }

        LoginSession.strategy?.apply {
            // The restart step is capped at 4, e.g. a start step of 6 gives 4 and a start step of
            // 2 stays 2.
            mLoginStep = if (4 <= mStartLoginStep) 4 else mStartLoginStep
        }

        reLoginJob?.cancel()
        reLoginJob = CoroutineScope(Dispatchers.IO).launch {
            PortalApi.reLogin(context, this@LoginStatusHandler)
        }
    }

    fun reviveSid(context: Context?) {

        if (context == null) {
            notifyMonitors(1)
            return
        }

        val loginInfo = LoginSession.currentLoginInfo ?: kotlin.run {
            notifyMonitors(1)
            return
        }
        // Without an address, nothing is started and no status is reported.
        loginInfo.ipUrl?.let {
            val portalApi = ServiceFactory.createService(5, PortalApi::class.java, it)
            reviveSidJob?.cancel()
            reviveSidJob = CoroutineScope(Dispatchers.IO).launch {
                PortalApi.reviveSid(portalApi, this@LoginStatusHandler, context)
            }
        }
    }

    companion object {
        @Volatile
        var instance: LoginStatusHandler? = null
    }
}
