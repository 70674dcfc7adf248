/*
 * Fetches the firewall profiles from the settings source and hands the result to
 * publishLoadListResult on the main thread.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FirewallViewModel.loadListAction() {
    val result = settingsLazy.value.getFirewallProfiles()
    withContext(Dispatchers.Main) { publishLoadListResult(result) }
}
