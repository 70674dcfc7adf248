/*
 * Enables the firewall with a chosen profile by reading the global config, changing it and writing
 * it back, then publishing the outcome to _picked on the main dispatcher.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Failure
import unnamed.DataResult

internal suspend fun FirewallProfilePickerViewModel.setProfileBody(profile: FirewallProfile) : Unit {

    // A read failure is passed through unchanged, so setGlobalConfig runs only after a successful
    // read.
    val result = when (val current = selected.getGlobalConfig()) {
        is DataResult -> {
            val config = current.data as GlobalConfig
            // The fetched object is changed in place, so every other config field is saved exactly
            // as read.
            config.enabled = true
            config.enableProfile = profile.name

            val res = selected.setGlobalConfig(config)

            res
        }
        is Failure -> {
            current
        }
    }

    withContext(Dispatchers.Main){
        _picked.value = result
    }
}
