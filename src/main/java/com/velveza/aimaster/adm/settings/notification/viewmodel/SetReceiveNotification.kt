/*
 * Turns the callback of the push manager's update into a suspending call, then publishes the
 * success flag on the main thread.
 */
package com.velveza.aimaster.adm.settings.notification.viewmodel

import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal suspend fun NotificationViewModel.setReceiveNotification(enable: Boolean) {
    // Cancelling the caller stops the wait; the callback must resume only once.
    val result = suspendCancellableCoroutine<Boolean> { continuation ->
        pushManagerLazy.value.update(getApplication(), enable) { success ->
            continuation.resume(success)
        }
    }

    withContext(Dispatchers.Main) {
        publishReceiveNotification(result)
    }
}
