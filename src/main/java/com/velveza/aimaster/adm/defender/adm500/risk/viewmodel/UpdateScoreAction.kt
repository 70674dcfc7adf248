/*
 * Sets score on the given settings object, saves it through the model and posts the save result to
 * errorChannel on the main dispatcher.
 */
package com.velveza.aimaster.adm.defender.adm500.risk.viewmodel

import com.velveza.aimaster.adm.defender.adm500.risk.data.AbuseIpDbSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RiskDetectionViewModel.updateScore(settings: AbuseIpDbSettings, score: Int) {
    // The score is changed in place before saving, so after a failed save the object still holds
    // the new score, e.g. 50.
    settings.score = score
    val result = model.setAbuseIpDbSettings(settings)
    withContext(Dispatchers.Main) {
        errorChannel.value = result
    }
}
