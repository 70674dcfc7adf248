/*
 * Removes an observer under the shared mutex and calls stop once no observers remain.
 */
package com.velveza.libraryasustorlogin.monitor.network

import com.velveza.libraryasustorlogin.monitor.StatusMonitorManager
import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager.mutex
import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager.observers
import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager.stop
import kotlinx.coroutines.sync.withLock

/**
 * 安全地取消註冊觀察者，並在必要時停止網路監控。
 * 此方法確保執行緒安全。
 *
 * @param observer 要取消註冊的觀察者。
 */
internal suspend fun unregisterObserver(observer: StatusMonitorManager) {
    mutex.withLock {
        // Unregistering an observer that is not in the list leaves it unchanged.
        if (observer in observers) observers.remove(observer)
        // This is checked on every call, so unregistering from an already empty list still calls
        // stop.
        if (observers.isEmpty()) stop()
    }
}
