/*
 * Loads the AbuseIPDB settings from the model, caches them in the view model's settings field and
 * publishes the raw result to settingsResult on the main dispatcher.
 */
package com.velveza.aimaster.adm.defender.adm500.risk.viewmodel

import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DataResult

internal suspend fun RiskDetectionViewModel.loadSettings() {
    val result = model.getAbuseIpDbSettings()
    // A result that is not a DataResult leaves the previously cached settings as they were, but it
    // is still published below.
    if (result is DataResult) {
        settings = result.data as AbuseIpDbSettings
    }
    withContext(Dispatchers.Main) {
        settingsResult.value = result
    }
}
