/*
 * Applies the given web server settings through alertLazy's value, then passes the returned result
 * to postApplyResult on the main dispatcher.
 */
package com.velveza.aimaster.adm.web.center.web.server.v2.viewmodel

import com.velveza.aimaster.adm.web.center.data.WebServerSettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun WebServerV2ViewModel.applySettingsAndPost(settings: WebServerSettings) {
    val result = alertLazy.value.setWebServerSettings(settings)
    // Publish the result on the main thread
    withContext(Dispatchers.Main) {
        postApplyResult(result)
    }
}
