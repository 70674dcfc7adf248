/*
 * Fetches network settings through statusLazy and keeps the whole view plus draft and baseline
 * clones. It then publishes the view and whether the draft differs. applySettings sends the draft
 * together with the loaded view's generalData and publishes the HTTP result.
 */
package com.velveza.aimaster.adm.drasustor.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.drasustor.model.setNetworkSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DrVelvezaNetworkViewModel(application: Application) : NetworkViewModel(application) {

    override fun loadSettings() {
        viewModelScope.launch {
            val settingsView = statusLazy.value.getNetworkSettings()
            loadSettingsView = settingsView
            draftSettings = settingsView.settings.clone()
            loadedSettings = settingsView.settings.clone()
            withContext(Dispatchers.Main) {
                applyStateLazy.value.setValue(settingsView)
                getNetworkState().setValue(hasChanges())
            }
        }
    }

    override fun applySettings() {
        viewModelScope.launch {
            val settings = draftSettings ?: return@launch
            // Applying needs generalData from a completed load, so nothing is sent before
            // loadSettings has stored the view.
            val settingsView = loadSettingsView ?: return@launch
            val httpState =
                statusLazy.value.setNetworkSettings(getApplication(), settings, settingsView.generalData)
            withContext(Dispatchers.Main) {
                httpsLazy.value.setValue(httpState)
            }
        }
    }
}
