/*
 * Turns the combined security settings from the manager into per-category risk counts and
 * publishes them as one DrVelvezaRiskData. checkRiskInformation fetches all settings in a
 * coroutine, tallies network, account, service and update risks on the main thread, then sets the
 * LiveData that observers reach through getRiskLiveData. Each call replaces the previous value.
 */
package com.velveza.aimaster.adm.drasustor.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.drasustor.data.DrVelvezaRiskData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppUtils
import androidx.lifecycle.MutableLiveData

class RiskInformationViewModel : BaseManagerViewModel() {
    private val riskState by lazy { MutableLiveData<DrVelvezaRiskData>() }

    fun checkRiskInformation() {
        viewModelScope.launch {
            val allSettings = drVelvezaManager.getAllSecuritySettings()
            withContext(Dispatchers.Main) {

                val networkRisks = AppUtils.countInsecureServices(allSettings.settings.networkSettings)

                // One risk each for an active guest and an active admin account
                val accountSettings = allSettings.settings.accountSettings
                // Stays 0 when accountSettings is null; otherwise ranges 0 to 2, e.g. guest and
                // admin both active gives 2.
                var accountRisks = 0
                if (accountSettings != null) {
                    accountRisks = if (accountSettings.isGuestActive) 1 else 0
                    if (accountSettings.isAdminActive) {
                        accountRisks++
                    }
                }

                val servicesRisks = AppUtils.countEnabledServices(allSettings.settings.servicesSettings)

                // One risk for a firmware update, one for pending app updates
                val updateSettings = allSettings.settings.updateSettings
                var updateRisks = 0
                if (updateSettings != null) {
                    // Pending app updates count as one risk whatever their number: an updatable
                    // firmware plus 5 app updates gives 2.
                    updateRisks = if (updateSettings.isFirmwareCanUpdate) 1 else 0
                    if (updateSettings.canUpdateCount > 0) {
                        updateRisks++
                    }
                }

                // Arguments are positional in the order network, account, services, update,
                // followed by the settings errors passed through as a list.
                val risks = DrVelvezaRiskData(
                    networkRisks,
                    accountRisks,
                    servicesRisks,
                    updateRisks,
                    allSettings.errors as List<Int>)
                // LiveData.setValue must run on the main thread, which is why this sits inside
                // withContext(Dispatchers.Main).
                riskState.value = risks
            }
        }
    }

    /**
     * Returns the same lazily created instance on every call.
     */
    fun getRiskLiveData(): MutableLiveData<DrVelvezaRiskData> {
        return riskState
    }
}
