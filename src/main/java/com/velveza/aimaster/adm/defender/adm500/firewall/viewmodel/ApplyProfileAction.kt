/*
 * Enables the firewall with the given profile selected, saves the config through the settings
 * source, then publishes the result on the main thread.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FirewallViewModel.applyProfileAction(
    config: GlobalConfig,
    profile: FirewallProfile,
) {
    // This changes the caller's config object in place.
    config.enabled = true
    config.enableProfile = profile.name
    val result = settingsLazy.value.setGlobalConfig(config)
    withContext(Dispatchers.Main) { publishApplyProfileResult(result) }
}
