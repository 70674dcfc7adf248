/*
 * Writes the enable flag into the given settings object, saves that object through the model and
 * posts the save result to errorChannel on the main dispatcher.
 */
package com.velveza.aimaster.adm.defender.adm500.risk.viewmodel

import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RiskDetectionViewModel.setEnableStatus(settings: AbuseIpDbSettings, enable: Boolean) {
    // The flag is set in place before the save, so the caller's object keeps the new value even
    // when the model reports a failure.
    settings.enable = enable
    val result = model.setAbuseIpDbSettings(settings)
    withContext(Dispatchers.Main) {
        errorChannel.value = result
    }
}
