/*
 * Sets the enabled flag on the given config, saves it through the settings source, then publishes
 * the result together with the requested flag on the main thread.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FirewallViewModel.setStatusAction(
    config: GlobalConfig,
    enable: Boolean,
) {
    config.enabled = enable
    val result = settingsLazy.value.setGlobalConfig(config)
    withContext(Dispatchers.Main) { publishSetStatusResult(result, enable) }
}
