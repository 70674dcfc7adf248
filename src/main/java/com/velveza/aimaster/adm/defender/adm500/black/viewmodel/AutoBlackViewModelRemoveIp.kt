/*
 * Removes the given IP entry from the auto-black list through statusFlow's current value and
 * stores the outcome in removeIpResult on the main dispatcher.
 */
package com.velveza.aimaster.adm.defender.adm500.black.viewmodel

import com.velveza.aimaster.adm.defender.adm500.black.data.AutoBlackIpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AutoBlackViewModel.removeIpBody(ip: AutoBlackIpData) {
    val result = statusFlow.value.removeAutoBlackListIp(ip)
    withContext(Dispatchers.Main) {
        removeIpResult.value.setValue(result)
    }
}
