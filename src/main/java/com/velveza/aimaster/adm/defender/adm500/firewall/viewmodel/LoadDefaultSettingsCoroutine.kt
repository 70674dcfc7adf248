/*
 * Loads the default firewall profile, the continent list and each continent's regions for the view
 * model. It stops at the first failure and publishes that failure to vm.location on the main
 * dispatcher. On success it fills vm.continents, vm.regionsByContinent and vm.profile and splits
 * the location rule into the three rule fields. It then publishes DataResult(Unit) to vm.location.
 */
package com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel

import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile
import com.velveza.aimaster.adm.defender.adm500.firewall.data.GeoContinentListContent
import com.velveza.aimaster.adm.defender.adm500.firewall.data.GeoRegionListContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

internal class LoadDefaultSettingsCoroutine(
    private val vm: LocationSettingsViewModel,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        val defaultResult = vm.model.getFirewallDefaultProfile(1)
        val profile = when (defaultResult) {
            is DataResult -> defaultResult.data as FirewallProfile
            is Failure -> return withContext(Dispatchers.Main) {
                LoadDefaultProfileReporter(vm, defaultResult).invoke()
            }
        }

        // continent
        // the data is GeoContinentListContent
        val continents = when (val cc = vm.model.getGeoContinentList()) {
            is DataResult -> (cc.data as GeoContinentListContent).continent.filterNotNull()
            is Failure -> return withContext(Dispatchers.Main) { LoadProfileReporter(vm, cc).invoke() }
        }
        vm.continents = continents

        // region
        val regionDeferred = continents.map { c ->
            // the result data is GeoRegionListContent
            scope.async { LoadRegionsCall(vm, c).invoke() }
        }
        // Region fetches run at the same time in the given scope, and the loop starts only after
        // all of them finish. Entries are keyed by the continent named in each response. The first
        // Failure in continent order ends the load, though earlier continents stay filled.
        for (r in regionDeferred.awaitAll()) {
            when (r) {
                is DataResult -> {
                    (r.data as GeoRegionListContent).apply { vm.regionsByContinent[continent] = country.filterNotNull() }
                }
                is Failure -> {
                    return withContext(Dispatchers.Main) { LoadRegionReporter(vm, r).invoke() }
                }
            }
        }

        // take the rule with address mode 4 out of the profile
        profile.rules.find { it.addressMode == 4 }?.let {
            // The addressMode 4 rule moves out of the profile into primaryRule. The secondary and
            // tertiary rules become copies with the country cleared. If no such rule exists, all
            // three fields stay unchanged.
            profile.rules.remove(it)
            vm.primaryRule = it
            vm.secondaryRule = it.copy(country = null)
            vm.tertiaryRule = it.copy(country = null)
        }
        vm.profile = profile
        withContext(Dispatchers.Main) { LoadDoneReporter(vm).invoke() }
    }
}
