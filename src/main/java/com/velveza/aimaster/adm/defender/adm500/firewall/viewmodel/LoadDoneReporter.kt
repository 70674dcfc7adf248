/*
 * Signals a finished settings load by publishing DataResult(Unit) to vm.location.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import unnamed.DataResult

internal class LoadDoneReporter(
    private val vm: LocationSettingsViewModel
) {
    suspend operator fun invoke() = vm.location.setValue(DataResult(Unit))
}
