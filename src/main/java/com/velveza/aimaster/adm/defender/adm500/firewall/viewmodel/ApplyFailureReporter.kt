/*
 * Publishes the given result to vm.settings; used when adding the profile with applyNow fails.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.ApiResult

internal class ApplyFailureReporter(
    private val vm: LocationSettingsViewModel,
    private val result: ApiResult
) {
    suspend operator fun invoke() = vm.settings.setValue(result)
}
