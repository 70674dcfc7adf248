/*
 * Fans status changes from a NAS poller and from network events out to a list of StatusObserver
 * listeners. start stores the login entity, registers the main monitor as a listener, subscribes
 * this manager to the NAS poller and to network events, then begins polling. Network events are
 * debounced and, when a login entity exists, classified by whether the NAS can still be
 * identified. Every access to the observer list is a coroutine on the IO scope holding one mutex,
 * so registration, notification and clearing are serialized but never run synchronously with the
 * caller.
 */
package com.velveza.libraryasustorlogin.monitor

import android.content.Context
import com.velveza.aimaster.monitor.MainStatusMonitor
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.monitor.data.Status
import com.velveza.libraryasustorlogin.monitor.data.Status.NetworkStatus
import com.velveza.libraryasustorlogin.monitor.model.LoginChecker
import com.velveza.libraryasustorlogin.monitor.nas.NasStatusManager
import com.velveza.libraryasustorlogin.monitor.network.NetworkEvent
import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.Available
import unnamed.DataResult
import unnamed.Failure
import unnamed.Lost
import unnamed.StatusObserver

class StatusMonitorManager(
    private val mutex: Mutex = Mutex(),
    private val updateJobs: Lazy<ArrayList<StatusObserver>> = lazy { ArrayList<StatusObserver>() },
    val nasMonitor: Lazy<NasStatusManager> = lazy { NasStatusManager() },
    private val networkObserver: Lazy<LoginChecker> = lazy { LoginChecker() },
    var loginEntity: NasLoginInfoEntity? = null,
    private val scope: Lazy<CoroutineScope> = lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) },
) : StatusObserver {

    /** Only the latest network check runs: a new network event cancels the one before. */
    var monitorJob: Job? = null

    /**
     * Watches one login: MainStatusMonitor hears this manager, the NAS poller reports here and is
     * started with the entity, and network events come from NetworkStatusManager (registered with
     * the application context).
     */
    fun start(context: Context, entity: NasLoginInfoEntity) {
        // Set first because onNetworkStatusChanged reports Connect rather than Restore or Change
        // while this is null.
        loginEntity = entity
        registerObserver(MainStatusMonitor.INSTANCE)
        nasMonitor.value.registerObserver(this)
        nasMonitor.value.startPolling(entity)
        NetworkStatusManager.registerObserver(context.applicationContext, this)
    }

    /** A NAS status from the poller is passed on to the observers. */
    override fun handleStatus(status: Status) {
        notifyStatusChange(status)
    }

    // A null event is dropped without cancelling any pending network check.
    fun onNetworkEvent(event: NetworkEvent?) {
        if (event != null) onNetworkStatusChanged(event)
    }

    fun clearObserver() {
        // Takes the same mutex as notification, so the list cannot be cleared while observers are
        // being iterated.
        scope.value.launch {
            mutex.withLock {
                nasMonitor.value.stopPolling()
                NetworkStatusManager.unregisterObserver(this@StatusMonitorManager)
                updateJobs.value.clear()
            }
        }
    }

    private fun notifyStatusChange(status: Status) {
        // UNDISPATCHED starts on the caller's thread, so when the mutex is free the observers are
        // called on that thread before this method returns.
        scope.value.launch(start = CoroutineStart.UNDISPATCHED) {
            mutex.withLock {
                // Iterate over a snapshot of the observers
                updateJobs.value.toList().forEach {
                    it.handleStatus(status)
                }
            }
        }
    }

    fun onNetworkStatusChanged(networkEvent: NetworkEvent) {
        // Cancelling the previous job while it sits in its 200 ms delay means a burst of events
        // reports only the last one.
        monitorJob?.cancel()
        monitorJob = scope.value.launch {
            delay(200)

            val status = when (networkEvent) {
                is Available -> {
                    val network = networkEvent.network
                    loginEntity?.let {
                        // A DataResult means the stored NAS answered on the new network, reported
                        // as Restore; a Failure is reported as Change.
                        when (networkObserver.value.identifyNas(it, 2)) {
                            is DataResult -> NetworkStatus.Restore(network)
                            is Failure -> NetworkStatus.Change(network)
                        }
                    } ?: NetworkStatus.Connect(network)
                }

                is Lost -> {
                    NetworkStatus.Lost(networkEvent.network)
                }

                else -> return@launch
            }
            // Notification launches its own coroutine, so cancelling monitorJob after this point
            // does not stop observers from being told.
            notifyStatusChange(status)
        }
    }


    /**
     * 註冊觀察者
     * */
    fun registerObserver(observer: StatusObserver) {
        scope.value.launch {
            mutex.withLock {
                // A duplicate registration is ignored, so each observer receives each status at
                // most once.
                if (!updateJobs.value.contains(observer))
                    updateJobs.value.add(observer)
            }
        }
    }

    // 取消註冊觀察者
    fun unregisterObserver(observer: StatusObserver) {
        scope.value.launch {
            mutex.withLock {
                // Removing an observer that was never registered does nothing.
                if (updateJobs.value.contains(observer)) updateJobs.value.remove(observer)
            }
        }
    }
}
