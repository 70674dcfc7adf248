/*
 * Asks the model to remove one AbuseIPDB IP entry and sends whatever result comes back to
 * errorChannel on the main dispatcher, including a success.
 */
package com.velveza.aimaster.adm.defender.adm500.risk.viewmodel

import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbIpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RiskDetectionViewModel.removeIp(ipData: AbuseIpDbIpData) {
    val result = model.removeAbuseIpDbIp(ipData)
    withContext(Dispatchers.Main) {
        errorChannel.value = result
    }
}
