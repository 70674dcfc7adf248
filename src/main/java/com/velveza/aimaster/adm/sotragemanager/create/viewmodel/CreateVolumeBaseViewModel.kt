/*
 * Abstract base for view models that create a volume: subclasses provide the settings, and
 * createVolume sends them to the storage model and publishes the result through LiveData.
 */
package com.velveza.aimaster.adm.sotragemanager.create.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.sotragemanager.data.CreateVolumeSettings
import com.velveza.aimaster.adm.sotragemanager.model.StorageManagerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import unnamed.ApiResult

abstract class CreateVolumeBaseViewModel(
    private val storageManagerModelLazy: Lazy<StorageManagerModel> = lazy { StorageManagerModel() },
    private val repositoryLazy: Lazy<MutableLiveData<ApiResult>> = lazy { MutableLiveData<ApiResult>() }
) : BaseViewModel<CreateVolumeSettings>() {
    /** The result of the create request: DataResult or Failure. */
    val repository: MutableLiveData<ApiResult> get() = repositoryLazy.value

    // Reads the subclass's settings when the request runs. Repeated calls start separate requests,
    // and the last one to finish sets the LiveData.
    fun createVolume() {
        viewModelScope.launch {
            val result =
                storageManagerModelLazy.value
                    .createVolume(settings)

            // Setting LiveData.value requires the main thread.
            withContext(Dispatchers.Main) {
                repositoryLazy.value.value = result
            }
        }

    }
}
