package com.velveza.libraryasustorlogin.login.kt.connection

import android.content.Context
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.connection.model.ConnectionCenterModel
import com.velveza.libraryasustorlogin.login.kt.data.LoginPriorityEvent
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.ConnectionTask
import unnamed.DataResult
import unnamed.LoginStrategy
import unnamed.Failure

/**
 * Builds connection tasks from loginInfo and runs them in a scope; redirects rewrite loginInfo's
 * scheme and port first.
 */
class ConnectionCenter(private val context: Context, private var loginInfo: NasLoginInfoEntity, private val strategy: LoginStrategy) {

    private val tag = javaClass.simpleName

    // The relay proxy a relay login would open (the data channel's proxy server); the relay path
    // is not in the build, so this stays null and callers hand null on.
    var proxyServer: Any? = null
    // Outcome of the last start/login, kept for the callers that read it after the flow ends.
    private var stateStore: LoginStatusEvent? = null

    private val results = arrayListOf<ConnectionTask>()
    private var errorResult: Failure? = null

    /** Logs in at the connection level [priority] (1 = LAN only ... 4 = up to relay). */
    suspend fun login(priority: Int): LoginStatusEvent? = start(priority, null)

    suspend fun start(level: Int, task: ConnectionTask? = null): LoginStatusEvent? {
        // Shared with the scoped block, which stores the outcome of the tasks here
        var connectedResult: LoginStatusEvent? = null

        val tasks = ConnectionCenterModel(context, loginInfo).buildTasks(level)
        task?.let {
            tasks.add(it)
        }

        return coroutineScope {
            // results is shared across calls and only grows here.
            results.addAll(tasks)
            val reached = firstReached(tasks)
            connectedResult = if (reached == null) {
                LoginStatusEvent.LoginFailed(errorResult?.code ?: 9001, loginInfo)
            } else {
                loginThrough(reached)
            }
            stateStore = connectedResult
            connectedResult
        }
    }

    suspend fun updatePriority(priority: Int, redirectTask: ConnectionTask? = null): LoginPriorityEvent? {
        // Shared with the scoped block, which stores the outcome of the tasks here
        var connectedResult: LoginPriorityEvent? = null

        if (loginInfo.isRedirect()) {
            loginInfo.ipUrl.let { ipUrl ->
                loginInfo.isUseHttps = ipUrl.startsWith("https")
                // set redirect port
                val portStart = ipUrl.lastIndexOf(":")
                if (portStart > ipUrl.indexOf("://")) loginInfo.port = ipUrl.substring(portStart + 1)
            }
        }

        val tasks = ConnectionCenterModel(context, loginInfo).buildTasks(priority)
        // The redirect task is appended after the built tasks, so it sits last in the list.
        redirectTask?.let {
            tasks.add(it)
        }

        return coroutineScope {
            results.addAll(tasks)
            val reached = firstReached(tasks)
            val url = reached?.let { urlOf(it) }
            connectedResult = if (url == null) {
                LoginPriorityEvent.UpdateFailed(errorResult?.code ?: 9001)
            } else {
                val entity = loginInfo.clone()
                entity.ipUrl = url
                entity.isRedirect = loginInfo.isRedirect
                LoginPriorityEvent.UpdateSuccess(entity)
            }
            connectedResult
        }
    }

    /**
     * Runs every task at once (each waits its own delay first) and returns the first that reached
     * the NAS, cancelling the rest; null when none did (errorResult then holds the last failure).
     */
    private suspend fun firstReached(tasks: List<ConnectionTask>): ConnectionTask? = coroutineScope {
        val winner = CompletableDeferred<ConnectionTask?>()
        val jobs = tasks.map { task ->
            launch {
                val result = reach(task)
                if (result is DataResult) {
                    winner.complete(task)
                } else if (result is Failure) {
                    errorResult = result
                }
            }
        }
        launch {
            jobs.joinAll()
            winner.complete(null)
        }
        val reached = winner.await()
        coroutineContext.cancelChildren()
        reached
    }

    private suspend fun reach(task: ConnectionTask): ApiResult = when (task) {
        is GeneralTask -> task.identifyNas()
        is EzRtcServerTask -> task.getConnectionInfo()
        is EzRelayServerTask -> task.getConnectionInfo()
        is LoginTask -> task.loginNas()
        else -> Failure(9001, "unknown task")
    }

    // Only direct addresses give a URL to log in at; the tunnel and relay tasks need the data
    // channel's proxy, which is not in the build.
    private fun urlOf(task: ConnectionTask): String? = (task as? GeneralTask)?.url

    @Suppress("UNCHECKED_CAST")
    private suspend fun loginThrough(task: ConnectionTask): LoginStatusEvent {
        // The cloud-ID directory gave the NAS's addresses (the tunnel/relay task wrote them into its entity): try them
        // directly, as the older ConnectionCenter retried its tasks then; the tunnel itself (data channel) is not in the build.
        ((task as? EzRtcServerTask)?.nasLoginInfo ?: (task as? EzRelayServerTask)?.loginInfo)?.let { return ConnectionCenter(context, it, strategy).login(2) ?: LoginStatusEvent.LoginFailed(9001, loginInfo) }
        val url = urlOf(task)
        val connection = if (task is LoginTask) {
            task
        } else {
            ConnectionCenterModel(context, loginInfo).createLoginConnection(url ?: return LoginStatusEvent.LoginFailed(9001, loginInfo))
        }
        val result = connection.loginNas()
        return if (result is DataResult) {
            val (entity, nasInfo) = result.data as Pair<NasLoginInfoEntity, NasInfoEntity>
            LoginStatusEvent.LoginSuccess(entity, nasInfo, task.priority)
        } else {
            // The entity the login ran with (a NAS asking for a password change gave it the change-password sid), at this address.
            LoginStatusEvent.LoginFailed((result as? Failure)?.code ?: 9001, connection.nasLoginInfo?.apply { if (ipUrl.isNullOrEmpty()) ipUrl = url } ?: loginInfo)
        }
    }
}
