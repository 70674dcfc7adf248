/*
 * Sends the given web server settings through editStatusLazy, then publishes the returned result
 * to savingLazy on the main dispatcher.
 */
package com.velveza.aimaster.adm.web.center.web.server.v1.viewmodel

import com.velveza.aimaster.adm.web.center.data.WebServerSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WebServerV1ViewModel.applySettingsInner(settings: WebServerSettings) {
    val ir = editStatusLazy.value.setWebServerSettings(settings)
    withContext(Dispatchers.Main) {
        savingLazy.value.setValue(ir)
    }
}
