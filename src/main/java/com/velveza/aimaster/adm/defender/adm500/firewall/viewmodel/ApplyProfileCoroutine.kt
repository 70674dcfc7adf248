/*
 * Saves a firewall profile with the view model's location rules added and, when applyNow is set,
 * switches the global firewall config on. Each outcome goes to a reporter run on the main
 * dispatcher, which stores it in vm.settings. The first failure ends the run.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile
import com.velveza.aimaster.adm.defender.adm500.data.GlobalConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

internal class ApplyProfileCoroutine(
    private val vm: LocationSettingsViewModel,
    private val profile: FirewallProfile,
    private val applyNow: Boolean
) {
    suspend operator fun invoke() {
        // add rules
        profile.rules.apply {
            // Rules are appended to profile.rules in place. Secondary and tertiary rules start as
            // country-less copies of the primary, so they are added only once they hold a
            // non-empty country.
            vm.primaryRule?.let { add(it) }
            vm.secondaryRule?.let { if (!it.country.isNullOrEmpty()) add(it) }
            vm.tertiaryRule?.let { if (!it.country.isNullOrEmpty()) add(it) }
        }
        // put configuration
        val result = vm.model.addFirewallProfile(profile, applyNow)
        if (!applyNow) {
            withContext(Dispatchers.Main) { ApplyResultReporter(vm, result).invoke() }
            return
        }

        // check result
        if (result is Failure) {
            withContext(Dispatchers.Main) { ApplyFailureReporter(vm, result).invoke() }
            return
        }

        // getGlobalConfig and update to set settings is enabled
        return when (val gcr = vm.model.getGlobalConfig()) {
            is DataResult -> {
                (gcr.data as GlobalConfig).apply {
                    // The config just read is changed and sent back whole, so its other fields
                    // keep their current values.
                    enabled = true
                }
                // set global config
                val lastRun = vm.model.setGlobalConfig(gcr.data as GlobalConfig)
                withContext(Dispatchers.Main) { ApplyRunReporter(vm, lastRun).invoke() }
                Unit
            }
            is Failure -> {
                withContext(Dispatchers.Main) { ApplyConfigReporter(vm, gcr).invoke() }
                Unit
            }
        }
    }
}
