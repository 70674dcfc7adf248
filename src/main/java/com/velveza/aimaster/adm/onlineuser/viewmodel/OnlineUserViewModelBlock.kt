/*
 * Sends an IP block request with the given block time, then publishes its result to the status
 * holder.
 */
package com.velveza.aimaster.adm.onlineuser.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OnlineUserViewModel.blockAndShowStatus(ip: String, blockTime: String) {
    // The status holder is updated on Main only after blockIp returns.
    actionsLazy.value.blockIp(ip, blockTime).also { blockedResult ->
        withContext(Dispatchers.Main) { statusLazy.value.update(blockedResult) }
    }
}
