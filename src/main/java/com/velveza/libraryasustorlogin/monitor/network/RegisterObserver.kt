/*
 * Adds an observer under the shared mutex and, when no monitoring job is running, launches one on
 * the IO dispatcher. That job registers a default-network callback and keeps it registered until
 * the job is cancelled.
 */
package com.velveza.libraryasustorlogin.monitor.network

import android.content.Context
import android.net.ConnectivityManager
import com.velveza.libraryasustorlogin.monitor.StatusMonitorManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager.mutex
import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager.observers
import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager.monitorJob
import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager.mainScope
import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager.networkCallback
import kotlinx.coroutines.sync.withLock

/**
 * 註冊觀察者，並在網路監控未執行時啟動監控。
 */
internal suspend fun registerObserver(observer: StatusMonitorManager, context: Context) {
    mutex.withLock {
        // Duplicates are skipped, so registering the same observer twice leaves one entry.
        if (observer !in observers) observers.add(observer)
        // A job that has finished or was cancelled counts as not running, so a new one is
        // launched.
        if (monitorJob == null || !monitorJob!!.isActive) {
            // Only the application context is captured by the long-lived job.
            val appContext = context.applicationContext
            monitorJob?.cancel()
            monitorJob = mainScope.launch(Dispatchers.IO) {
                val connectivityManager =
                    appContext.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    ?: return@launch
                val callback = NetworkStatusCallback()
                connectivityManager.registerDefaultNetworkCallback(callback)
                networkCallback = callback
                try {
                    // Suspends until the job is cancelled; the finally block then unregisters the
                    // callback stored in networkCallback.
                    awaitCancellation()
                } finally {
                    networkCallback?.let {
                        connectivityManager.unregisterNetworkCallback(it)
                    }
                }
            }
        }
    }
}
