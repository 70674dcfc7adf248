/*
 * Fetches the region list for one continent through the view model's model.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

internal class LoadRegionsCall(
    private val vm: LocationSettingsViewModel,
    private val continent: String
) {
    suspend operator fun invoke() = vm.model.getGeoRegionList(continent)
}
