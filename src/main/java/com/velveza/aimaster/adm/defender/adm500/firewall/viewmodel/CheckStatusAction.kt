/*
 * Reads the global config and caches it in settings when the read succeeds, then publishes the
 * result on the main thread.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.DataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LoadSuccess

internal suspend fun FirewallViewModel.checkStatusAction() {
    val result = settingsLazy.value.getGlobalConfig()
    // A failed read leaves the previous settings in place.
    if (result is DataResult) {
        settings = result.data as com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig
    }
    withContext(Dispatchers.Main) { publishCheckStatusResult(result) }
}
