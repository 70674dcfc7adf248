/*
 * Queries auto-black status through statusFlow's current value and stores the result in
 * checkStatusResult on the main dispatcher.
 */
package com.velveza.aimaster.adm.defender.adm500.black.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AutoBlackViewModel.checkStatusBody() {
    val result = statusFlow.value.checkAutoBlackStatus()
    // Results are published on the main thread.
    withContext(Dispatchers.Main) {
        checkStatusResult.value.setValue(result)
    }
}
