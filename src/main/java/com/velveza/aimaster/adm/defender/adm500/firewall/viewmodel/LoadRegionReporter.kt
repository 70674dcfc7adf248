/*
 * Publishes the first failed region-list fetch, in continent order, to vm.location.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.ApiResult

internal class LoadRegionReporter(
    private val vm: LocationSettingsViewModel,
    private val thisRun: ApiResult
) {
    suspend operator fun invoke() = vm.location.setValue(thisRun)
}
