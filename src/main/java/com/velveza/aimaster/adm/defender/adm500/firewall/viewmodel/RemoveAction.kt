/*
 * Asks the settings source to remove one firewall profile, then hands its result to
 * publishRemoveResult on the main thread.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FirewallViewModel.removeAction(profile: FirewallProfile) {
    val result = settingsLazy.value.removeFirewallProfile(profile)
    withContext(Dispatchers.Main) { publishRemoveResult(result) }
}
