package com.velveza.aimaster.adm.sotragemanager.create.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.sotragemanager.data.CreateMyArchiveSettings
import com.velveza.aimaster.adm.sotragemanager.model.StorageManagerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ErrorHandler5

class CreateMyArchiveViewModel(
    private val storageManagerModelLazy: Lazy<StorageManagerModel>,
    private val repositoryLazy: Lazy<ErrorHandler5>
) : BaseViewModel<CreateMyArchiveSettings>() {

    /**
     * Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared. The result
     * is then handled on the main thread.
     */
    fun createMyArchive() {
        viewModelScope.launch {
            val result = storageManagerModelLazy.value
                .createMyArchive(settings)
            withContext(Dispatchers.Main) {
                repositoryLazy.value.handleResult(result)
            }
        }

    }
}
