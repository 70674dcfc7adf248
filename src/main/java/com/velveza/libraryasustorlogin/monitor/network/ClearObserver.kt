/*
 * Clears every registered observer and calls stop, both under the shared NetworkStatusManager
 * mutex, so no register, unregister or notify call can run in between.
 */
package com.velveza.libraryasustorlogin.monitor.network

import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager.mutex
import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager.stop
import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager.observers
import kotlinx.coroutines.sync.withLock

/**
 * 透過互斥鎖安全地清除所有已註冊的觀察者，並停止網路監控。
 *
 * 範例：
 * ```
 * internal suspend fun someNetworkTask() {
 *     clearObserver()
 * }
 * ```
 */
internal suspend fun clearObserver() {
    mutex.withLock {
        // Both steps happen in one lock hold, so any other locked call sees either the old state
        // or the cleared one.
        stop()
        observers.clear()
    }
}
