package com.velveza.aimaster.adm.access.control.v2.advanced.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.access.control.v2.advanced.data.AdvancedPasswordSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure

class AdvancedPasswordSettingsViewModel : ViewModel() {

    fun applySettings(setting: AdvancedPasswordSettings) {
        viewModelScope.launch {
            val model by loadResultLazy
            val result = model.setAdvancedPasswordSettings(setting)
            withContext(Dispatchers.Main) {
                // Whatever setAdvancedPasswordSettings returns, success or failure, goes to
                // errorLazy on the main dispatcher.
                errorLazy
                    .value
                    .setValue(result)
            }
        }
    }

    fun loadSettings() {
        viewModelScope.launch {
            val model by loadResultLazy
            // On failure, originalSettings and currentSettings keep their previous values; both
            // outcomes reach saveResultLazy.
            when (val loadResult = model.getAdvancedPasswordSettings()) {
                is DataResult -> {
                    // keep the loaded settings and a separate clone of them
                    originalSettings = loadResult.data
                    // Cloning keeps currentSettings a separate object, so edits to it leave
                    // originalSettings as loaded.
                    currentSettings = loadResult.data.clone()
                    withContext(Dispatchers.Main) {
                        saveResultLazy
                            .value
                            .setValue(loadResult)
                    }
                }
                is Failure -> {
                    withContext(Dispatchers.Main) {
                        saveResultLazy
                            .value
                            .setValue(loadResult)
                    }
                }
            }
        }
    }

}
