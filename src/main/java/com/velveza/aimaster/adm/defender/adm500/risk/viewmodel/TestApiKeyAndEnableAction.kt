/*
 * Tests an AbuseIPDB API key with the model, then either reports the failure or keeps the key and
 * calls setEnableStatus(true).
 */
package com.velveza.aimaster.adm.defender.adm500.risk.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Failure

internal suspend fun RiskDetectionViewModel.testApiKeyAndEnable(key: String, apiKey: String?) {
    val result = model.testAbuseIpDbApiKey(key)
    // On Failure the cached key is cleared only when apiKey is null; a non-null apiKey leaves
    // settings.api unchanged, and a null settings skips the write entirely.
    if (result is Failure) {
        if (apiKey == null) {
            settings?.api = null
        }
        withContext(Dispatchers.Main) {
            errorEvent.value = result
        }
    } else {
        // On success the tested key is stored in the cached settings before setEnableStatus(true)
        // runs on the main dispatcher.
        settings?.api = key
        withContext(Dispatchers.Main) {
            setEnableStatus(true)
        }
    }
}
