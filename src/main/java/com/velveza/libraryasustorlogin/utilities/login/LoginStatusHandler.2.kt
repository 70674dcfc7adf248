/*
 * Keeps a logged-in NAS session alive and reacts when it changes: it revives the session ID,
 * re-runs a login, shifts the login priority step and logs out. Shared state lives in LoginSession
 * (currentLoginInfo, strategy) and in the job fields, each guarding one kind of background work.
 * Results go out through notifyMonitors as integer statuses: 0, 2 and 5 restart polling, 4
 * releases the monitor, and 1 and 3 match no branch there. A failed revive falls back to reLogin,
 * and a successful re-login logs out the previous SID in the background. Priority changes go
 * through ConnectionCenter, and a successful update rewrites the live login info and restarts the
 * update task.
 */
package com.velveza.libraryasustorlogin.utilities.login

import android.content.Context
import com.velveza.aimaster.monitor.MainStatusMonitor
import com.velveza.connection.kt.ResponseParserTool
import com.velveza.libraryasustordatachannel.model.RtcRepository
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.LoginManager
import com.velveza.libraryasustorlogin.login.kt.connection.ConnectionCenter
import com.velveza.libraryasustorlogin.login.kt.data.LoginPriorityEvent
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustorlogin.login.kt.model.LoginServiceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppDatabaseProvider
import unnamed.DataResult
import unnamed.Failure
import unnamed.InstanceHolder
import unnamed.LoginListenerNotifier
import unnamed.LoginStrategy
import unnamed.MonitorListener
import unnamed.PeerConnectionListener
import unnamed.LoginApi
import unnamed.ServiceFactory
import unnamed.UpdateHandler

class LoginStatusHandler {

    @JvmField
    var appContext: Context? = null

    /**
     * An earlier revive is cancelled before the next one is launched.
     */
    private var reviveSidJob: Job? = null
    /**
     * reLogin returns early while this job is active, so repeated calls during a login are dropped
     * rather than restarting it.
     */
    private var reLoginJob: Job? = null
    @JvmField
    var sessionJob: Job? = null
    private var logoutJob: Job? = null

    /**
     * Holds only MainStatusMonitor.INSTANCE; notifyMonitors runs its body once per entry but acts
     * on MainStatusMonitor directly, not on the element.
     */
    private val monitorListeners: List<MonitorListener> by lazy {
        mutableListOf<MonitorListener>(MainStatusMonitor.INSTANCE)
    }

    /**
     * Notified on the main dispatcher after a successful priority update, and directly by logout.
     */
    val changeListeners: ArrayList<LoginListenerNotifier> by lazy {
        ArrayList()
    }

    val relayTypeChangeListener by lazy {
        LoginListenerNotifier(this)
    }

    private val loginListenerNotifier by lazy {
        LoginListenerNotifier(this)
    }

    /**
     * Its loginInfo and reposted updateTask follow the live login info: they are reset on a
     * successful priority update and cleared on logout.
     */
    @JvmField
    val updateHandler =
        UpdateHandler(relayTypeChangeListener)

    /**
     * On failure the priority moves one step toward 4 (2 becomes 3, while 3 and 4 become 4);
     * values outside 1 to 4 stay as they are. On success the live login info takes the new address
     * and peer ID before the update task is restarted.
     */
    private suspend fun handlePriorityUpdateResult(
        context: Context,
        strategy: LoginStrategy,
        event: LoginPriorityEvent
    ) {
        if (event is LoginPriorityEvent.UpdateFailed) {
            // Move on to the next login step, at most step 4
            when (strategy.priority) {
                1 -> strategy.priority = 2
                2 -> strategy.priority = 3
                3, 4 -> strategy.priority = 4
            }
        } else if (event is LoginPriorityEvent.UpdateSuccess) {
            val loginInfoEntity = event.loginInfoEntity ?: return
            val currentLoginInfo = LoginSession.currentLoginInfo ?: return

            // Must be computed before the next line overwrites ipUrl, or a move would never be
            // detected.
            val moved = currentLoginInfo.ipUrl != loginInfoEntity.ipUrl
            currentLoginInfo.ipUrl = loginInfoEntity.ipUrl
            // Scheme and port change only for a redirect; otherwise the current ones are kept with
            // the new address.
            if (loginInfoEntity.isRedirect) {
                currentLoginInfo.isUseHttps = loginInfoEntity.isUseHttps
                currentLoginInfo.port = loginInfoEntity.port
            }

            // A new peer ID gets a listener; if the update has none, the listener for the previous
            // ID is removed.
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
            updateHandler.mainHandler?.removeCallbacks(updateHandler.updateTask)
            updateHandler.loginInfo = currentLoginInfo
            // Posted only after loginInfo is set again, so the task runs with the updated info.
            updateHandler.mainHandler?.post(updateHandler.updateTask)

            // The session services (SID revive client, update task, peer listener) restart on a new address.
            if (moved) LoginSessionServices.start(context)
            // Only what the update changed (scheme and port of a redirect) is saved, onto the stored row: an edit or delete made meanwhile stands.
            val dao = AppDatabaseProvider.getDatabase(context).nasLoginInfoDao()
            if (loginInfoEntity.isRedirect) dao.findByHostAndAccount(currentLoginInfo.hostId, currentLoginInfo.account)
                ?.let { it.isUseHttps = currentLoginInfo.isUseHttps; it.port = currentLoginInfo.port; dao.insertOrUpdate(it) }

            // Listener callbacks run on the main dispatcher; afterwards execution returns to the
            // caller's context.
            withContext(Dispatchers.Main) {
                changeListeners.forEach { listener ->
                    listener.notifyListeners()
                }
            }
        }
    }

    /**
     * Local state is cleared at once, without waiting for the server-side logout. The login info
     * and proxy are captured first because the background job may only start after the session
     * fields below are set to null.
     */
    fun logout() {
        val currentLoginInfo = LoginSession.currentLoginInfo?.clone()
        val proxyServer = LoginSession.strategy?.proxyServer
        logoutJob?.cancel()
        // Runs on IO, separate from the reLogin and revive jobs.
        logoutJob = CoroutineScope(Dispatchers.IO).launch {
            logout(currentLoginInfo)
            // The relay proxy (VelvezaProxyServer) is out of the build; the field is typed Any.
            proxyServer?.let { it.javaClass.getMethod("shutdownProxy").invoke(it) }
        }

        LoginSession.strategy = null

        LoginSession.currentLoginInfo = null
        LoginSession.currentNasInfo = null

        InstanceHolder.getInstance().store?.cancel()
        // Status 4 releases MainStatusMonitor.
        notifyMonitors(4)

        updateHandler.loginInfo = null
        updateHandler.mainHandler?.removeCallbacks(updateHandler.updateTask)
        changeListeners.forEach { listener ->
            listener.notifyListeners()
        }
    }

    /**
     * Nothing happens for 0, 2 or 5 when there is no current login info. Polling is stopped before
     * it is restarted with the current entity.
     */
    fun notifyMonitors(loginStatus: Int) {
        monitorListeners.forEach { _ ->
            // Status 0, 2 and 5 restart monitoring with the current login info, 4 stops it
            when (loginStatus) {
                0, 2, 5 -> {
                    LoginSession.currentLoginInfo?.let { loginInfo ->
                        val monitorManager = MainStatusMonitor.getMonitorManager()
                        monitorManager.loginEntity = loginInfo
                        val monitor = monitorManager.nasMonitor.value
                        monitor.stopPolling()
                        monitor.startPolling(loginInfo)
                    }
                }
                4 -> MainStatusMonitor.release()
            }
        }
    }

    /**
     * A null context or missing login info reports status 3 and launches nothing.
     */
    fun reLogin(context: Context?) {

        if (context == null) {
            notifyMonitors(3)
            return
        }

        if (reLoginJob != null && reLoginJob!!.isActive) {
            return
        }

        LoginSession.currentLoginInfo ?: run {
            notifyMonitors(3)
            return
        }

        LoginSession.strategy?.apply {
            // Caps the starting priority at 4: a default of 6 gives 4, a default of 2 gives 2;
            // reLoginWork applies the same reset again.
            priority = if (4 <= defaultPriority) 4 else defaultPriority
        }

        // Reached only when no job exists or the previous one has finished.
        reLoginJob?.cancel()
        reLoginJob = CoroutineScope(Dispatchers.IO).launch {
            reLoginWork(context)
        }
    }

    /**
     * A null context or missing login info reports status 1. A null ipUrl launches nothing and
     * reports no status.
     */
    fun reviveSid(context: Context?) {

        if (context == null) {
            notifyMonitors(1)
            return
        }

        val loginInfo = LoginSession.currentLoginInfo ?: kotlin.run {
            notifyMonitors(1)
            return
        }
        loginInfo.ipUrl?.let {
            val portalApi = ServiceFactory.createService(5, LoginApi::class.java, it)
            reviveSidJob?.cancel()
            reviveSidJob = CoroutineScope(Dispatchers.IO).launch {
                reviveSid(context, portalApi)
            }
        }
    }

    /**
     * Does nothing when the SID is null or empty or when there is no strategy. For example,
     * priority 3 becomes 2 and 1 stays 1.
     */
    suspend fun increaseLoginPriority(entity: NasLoginInfoEntity, context: Context) {
        if ((entity.sid ?: "").isEmpty()) return

        val strategy = LoginSession.strategy ?: return

        // Move the priority one step toward 1, which is the highest level
        strategy.priority = when (strategy.priority) {
            1, 2 -> 1
            3 -> 2
            4 -> 3
            else -> strategy.priority
        }

        // One event (LoginPriorityManager.startPriorityUpdate's flow emits this one value; its auto
        // scan step is out of the build with the LAN-scan classes, as in LoginManager.startSyncLogin).
        ConnectionCenter(context, entity, strategy).updatePriority(strategy.priority, null)?.let { event ->
            handlePriorityUpdateResult(context, strategy, event)
        }
    }

    suspend fun logout(entity: NasLoginInfoEntity?) {
        if (entity == null) return

        LoginManager().checkSessionValidity(entity)

        entity.let { loginInfo ->
            loginInfo.rtcPeerId?.let { peerId ->
                if (peerId.isNotEmpty() && loginInfo.ipUrl.contains("127.0.0.1")) {
                    RtcRepository.closePeer(peerId)
                }
            }
        }
    }

    private suspend fun reLoginWork(context: Context) {
        // Runs in the caller's job (reLoginJob), so reLogin sees it active until the login ends.
        coroutineScope {
            // Read once before the login starts; this sid is the old one that is logged out after
            // a success.
            val sid = LoginSession.currentLoginInfo?.sid.orEmpty()
            val hostId = LoginSession.currentLoginInfo?.hostId.orEmpty()
            val account = LoginSession.currentLoginInfo?.account.orEmpty()

            // Returns without reporting any status when any of these values is missing.
            if (sid.isEmpty() || hostId.isEmpty() || account.isEmpty() ||
                LoginSession.strategy == null) return@coroutineScope

            val entity = AppDatabaseProvider.getDatabase(context)
                .nasLoginInfoDao()
                .findByHostAndAccount(hostId, account)

            // No stored row for this host and account means the login cannot be repeated, so
            // status 3 is reported.
            if (entity == null) {
                withContext(Dispatchers.Main) {
                    notifyMonitors(3)
                }
                return@coroutineScope
            }

            val loginStrategy = LoginSession.strategy ?: return@coroutineScope
            loginStrategy.priority = if (4 <= loginStrategy.defaultPriority) 4 else loginStrategy.defaultPriority

            val loginManager = LoginManager()
            try {
                // collectLatest cancels handling of an earlier event if a new one arrives while it
                // is still running.
                loginManager.startLogin(context, entity, loginStrategy)
                    .collectLatest { event ->
                        when (event) {
                            is LoginStatusEvent.LoginSuccess -> {
                                val loginEntity = event.loginInfoEntity

                                loginEntity?.let {
                                    val oldSid = sid

                                    // A child of coroutineScope, so reLoginWork (and with it
                                    // reLoginJob) stays active until this logout finishes. It runs
                                    // only when the success event carries login info.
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
                withContext(Dispatchers.Main) {
                    notifyMonitors(3)
                }
            }
        }
    }

    /**
     * Logs out the given SID at the current address and ignores the callback. It does nothing when
     * the address or SID is empty.
     */
    private suspend fun refreshSidFromPortal(sid: String) {
        val loginInfo = LoginSession.currentLoginInfo ?: return
        val ipUrl = loginInfo.ipUrl
        if (ipUrl.isNullOrEmpty() || sid.isEmpty()) return

        val service = ServiceFactory.createServiceWithClient(ipUrl, LoginApi::class.java, null)!!
        val model = LoginServiceModel(service)
        model.logoutNas(sid) { }
    }

    /**
     * Sends a revive request with the current SID. A DataResult reports status 0, which restarts
     * polling; a Failure or an exception starts reLogin and reports status 1. reLogin only
     * launches a job, so calling it on the main dispatcher returns quickly.
     */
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

    companion object {
        @Volatile
        var instance: LoginStatusHandler? = null
    }
}
