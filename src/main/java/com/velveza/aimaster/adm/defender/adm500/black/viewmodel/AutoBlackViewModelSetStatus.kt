/*
 * Sends an enable or disable request through statusFlow's current value and publishes the outcome
 * to setStatusResult on the main dispatcher.
 */
package com.velveza.aimaster.adm.defender.adm500.black.viewmodel

import unnamed.DataResult
import unnamed.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AutoBlackViewModel.setStatusBody(enable: Boolean) {
    val result = statusFlow.value.setAutoBlackStatus(enable)
    withContext(Dispatchers.Main) {
        // On success the requested state is reported back.
        setStatusResult.value.setValue(
            when (result) {
                is DataResult -> DataResult(enable)
                is Failure -> result
            })
    }
}
