package com.velveza.libraryasustorlogin.login.kt.connection

import android.content.Context
import com.velveza.libraryasustordatachannel.proxy.VelvezaProxyServer
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.connection.model.ConnectionRequest
import unnamed.ApiResult
import unnamed.LoginStrategy
import unnamed.IdentifyTask
import unnamed.Failure
import unnamed.ScopeUtils
import unnamed.StateStore

/**
 * Builds connection tasks from loginInfo and runs them in a scope; redirects rewrite loginInfo's
 * scheme and port first.
 */
class ConnectionCenter(private val context: Context, private var loginInfo: NasLoginInfoEntity, private val strategy: LoginStrategy) {

    private val tag = javaClass.simpleName

    private var proxyServer: VelvezaProxyServer? = null
    private var stateStore: StateStore? = null

    private val results = arrayListOf<IdentifyTask>()
    private var errorResult: Failure? = null

    suspend fun start(level: Int, task: IdentifyTask? = null): ApiResult? {
        // Shared with the scoped block, which stores the outcome of the tasks here
        var connectedResult: ApiResult? = null

        val tasks = ConnectionRequest(context, loginInfo).buildTasks(level)
        task?.let {
            tasks.add(it)
        }

        return ScopeUtils.runInScope {
            // results is shared across calls and only grows here.
            results.addAll(tasks)
            connectedResult = errorResult
            connectedResult
        }
    }

    suspend fun updatePriority(priority: Int, redirectTask: IdentifyTask? = null): ApiResult? {
        // Shared with the scoped block, which stores the outcome of the tasks here
        var connectedResult: ApiResult? = null

        if (loginInfo.isRedirect()) {
            loginInfo.ipUrl.let { ipUrl ->
                loginInfo.useHttps = ipUrl.startsWith("https")
                // set redirect port
                loginInfo.port = ipUrl.substring(ipUrl.lastIndexOf(":") + 1)
            }
        }

        val tasks = ConnectionRequest(context, loginInfo).buildTasks(priority)
        // The redirect task is appended after the built tasks, so it sits last in the list.
        redirectTask?.let {
            tasks.add(it)
        }

        return ScopeUtils.runInScope {
            results.addAll(tasks)
            connectedResult = errorResult
            connectedResult
        }
    }
}
