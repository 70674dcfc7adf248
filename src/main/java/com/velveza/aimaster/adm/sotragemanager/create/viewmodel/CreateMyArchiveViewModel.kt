/*
 * Holds the settings for creating an archive and sends them to the storage model, then publishes
 * the result through LiveData. The model and the LiveData are lazy, so neither is built until
 * first use, and callers may pass their own through the constructor.
 */
package com.velveza.aimaster.adm.sotragemanager.create.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.sotragemanager.data.CreateMyArchiveSettings
import com.velveza.aimaster.adm.sotragemanager.model.StorageManagerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import unnamed.ApiResult

class CreateMyArchiveViewModel(
    private val storageManagerModelLazy: Lazy<StorageManagerModel> = lazy { StorageManagerModel() },
    private val repositoryLazy: Lazy<MutableLiveData<ApiResult>> = lazy { MutableLiveData<ApiResult>() }
) : BaseViewModel<CreateMyArchiveSettings>() {
    /** The result of the create request: DataResult or Failure. */
    val repository: MutableLiveData<ApiResult> get() = repositoryLazy.value
    // Built once on first access; every read returns the same instance, so edits accumulate until
    // createMyArchive reads them.
    private val settingsLazy = lazy { CreateMyArchiveSettings() }
    override val settings: CreateMyArchiveSettings get() = settingsLazy.value

    // Each call launches its own coroutine in viewModelScope, which is cancelled when the view
    // model is cleared. Results are posted in the order the requests finish.
    fun createMyArchive() {
        viewModelScope.launch {
            val result = storageManagerModelLazy.value
                .createMyArchive(settings)
            // LiveData.value may only be set on the main thread, so the assignment is switched
            // there.
            withContext(Dispatchers.Main) {
                repositoryLazy.value.value = result
            }
        }

    }
}
