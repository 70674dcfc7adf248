package com.velveza.aimaster.adm.defender.adm500.risk.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LoadSuccess

internal suspend fun RiskDetectionViewModel.loadSettings() {
    val result = model.getAbuseIpDbSettings()
    // Only a success replaces the cached settings; a failure keeps the old ones but is still
    // published.
    if (result is LoadSuccess) {
        settings = result.data
    }
    withContext(Dispatchers.Main) {
        settingsResult.value = result
    }
}
