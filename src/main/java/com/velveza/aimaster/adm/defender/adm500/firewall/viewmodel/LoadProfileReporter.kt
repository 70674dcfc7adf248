/*
 * Publishes a failed continent-list fetch to vm.location, which ends the settings load early.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.ApiResult

internal class LoadProfileReporter(
    private val vm: LocationSettingsViewModel,
    private val result: ApiResult
) {
    suspend operator fun invoke() = vm.location.setValue(result)
}
