/*
 * Turns the callback-based extraState update into a suspend call, then publishes its Boolean
 * outcome on the main dispatcher.
 */
package com.velveza.aimaster.settings.adm427.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun ReceiveNotificationViewModel.setReceiveNotificationCoroutine(enable: Boolean) {
    val apiResult = coroutineScope {
        // Suspends until the update callback fires and resumes with its result; the empty lambda
        // is the cancellation handler.
        suspendCancellableCoroutine<Boolean> { continuation ->
            extraState.value.update(
                application = application!!,
                enable = enable
            ) { result ->
                continuation.resume(result, {})
            }
        }
    }

    withContext(Dispatchers.Main) { receiveNotificationUpdate(apiResult) }
}
