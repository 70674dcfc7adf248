/*
 * Delivers one network event, which may be null, to every registered observer while holding the
 * shared mutex.
 */
package com.velveza.libraryasustorlogin.monitor.network

import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager.mutex
import com.velveza.libraryasustorlogin.monitor.network.NetworkStatusManager.observers
import kotlinx.coroutines.sync.withLock

/**
 * 通知所有已註冊的觀察者網路事件變更。
 * 此函數迭代觀察者清單的副本，同時使用互斥鎖來確保執行緒安全。
 *
 * @param event 要通知給觀察者的 `NetworkEvent`。
 */
internal suspend fun notifyStatusChange(event: NetworkEvent?) {
    mutex.withLock {
        // toList takes a copy, so the loop walks that copy rather than the live list.
        observers.toList().forEach { it.onNetworkEvent(event) }
    }
}
