/*
 * Fetches the firewall profile list from selected and publishes the whole result, success or
 * failure, to _profiles on the main dispatcher.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfileListContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult

internal suspend fun FirewallProfilePickerViewModel.loadProfilesBody() {
    val profiles = selected.getFirewallProfiles()

    if (profiles is DataResult) {
        val data = profiles.data as FirewallProfileListContent

        data.profiles
    }

    // The value is written on Main so observers see it on the main thread.
    withContext(Dispatchers.Main){
        _profiles.value = profiles
    }
}
