/*
 * Loads the update settings from the manager in a coroutine and publishes the result through a
 * lazily created LiveData that the page reads via getUpdateLoadState.
 */
package com.velveza.aimaster.adm.drasustor.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.UpdateSettingsResult
import androidx.lifecycle.MutableLiveData

class UpdateViewModel : BaseManagerViewModel() {

    private val loadState by lazy { MutableLiveData<UpdateSettingsResult>() }

    fun loadSettings() {
        viewModelScope.launch {
            val updateState = drVelvezaManager.getUpdateSettings()

            withContext(Dispatchers.Main) {
                // Set on the main thread, as LiveData.setValue requires.
                loadState.value = updateState
            }
        }
    }

    fun getUpdateLoadState(): MutableLiveData<UpdateSettingsResult> {
        return loadState
    }
}
