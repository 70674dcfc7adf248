/*
 * Publishes the add-profile result to vm.settings when the profile is saved without applying it.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.ApiResult

internal class ApplyResultReporter(
    private val vm: LocationSettingsViewModel,
    private val result: ApiResult
) {
    suspend operator fun invoke() = vm.settings.setValue(result)
}
