/*
 * Publishes the given result to vm.settings; used when reading the global config fails.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.ApiResult

internal class ApplyConfigReporter(
    private val vm: LocationSettingsViewModel,
    private val thisRun: ApiResult
) {
    suspend operator fun invoke() = vm.settings.setValue(thisRun)
}
