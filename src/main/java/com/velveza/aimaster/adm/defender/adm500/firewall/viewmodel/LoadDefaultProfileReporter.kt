/*
 * Publishes a failed default-profile fetch to vm.location, which ends the settings load early.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.ApiResult

internal class LoadDefaultProfileReporter(
    private val vm: LocationSettingsViewModel,
    private val thisRun: ApiResult
) {
    suspend operator fun invoke() = vm.location.setValue(thisRun)
}
