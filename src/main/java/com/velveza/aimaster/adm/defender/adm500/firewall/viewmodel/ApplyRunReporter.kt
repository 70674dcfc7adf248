/*
 * Publishes the result of writing the enabled global config to vm.settings.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.ApiResult

internal class ApplyRunReporter(
    private val vm: LocationSettingsViewModel,
    private val thisRun: ApiResult
) {
    suspend operator fun invoke() = vm.settings.setValue(thisRun)
}
