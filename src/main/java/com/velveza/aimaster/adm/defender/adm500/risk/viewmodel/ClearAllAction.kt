/*
 * Asks the model to clear the stored AbuseIPDB IP entries, then publishes the model's result to
 * messages on the main dispatcher.
 */
package com.velveza.aimaster.adm.defender.adm500.risk.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RiskDetectionViewModel.clearAll() {
    val result = model.clearAbuseIpDbIp()
    withContext(Dispatchers.Main) {
        messages.value = result
    }
}
