/*
 * Feeds the inherited archive and volume data into a StorageRepository from a coroutine started
 * when the view model is created: data results are merged and mapped, failures go to applyFailure,
 * and every repository call runs on the main thread.
 */
package com.velveza.aimaster.overview.viewmodel

import androidx.lifecycle.viewModelScope
import com.velveza.aimaster.adm.sotragemanager.viewmodel.VolumeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DataResult
import unnamed.Failure
import unnamed.StorageRepository
import unnamed.applyFailure
import unnamed.mapResult

class StorageViewModel : VolumeViewModel() {
    val repositoryLazy2 = lazy {
        StorageRepository()
    }
    /**
     * Reading value here creates the repository at construction, so repository and
     * repositoryLazy2.value are the same instance.
     */
    val repository = repositoryLazy2.value

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels handling of an older emission when a newer one arrives; with 2
            // volumes and 3 archives, 5 items are mapped, volumes first.
            myArchiveList.collectLatest { result ->
                when (result) {
                    is DataResult -> {
                        // Volumes come in volumeList and MyArchives here; the overview shows both.
                        val responseData = ((volumeList.value as? DataResult)?.data as? List<*>).orEmpty() + (result.data as? List<*>).orEmpty()
                        withContext(Dispatchers.Main) {
                            val repoResult = responseData.mapResult()
                            repositoryLazy2.value.update(repoResult)
                        }
                    }
                    is Failure -> {
                        withContext(Dispatchers.Main) {
                            // The failure's code and message go to the same repository that
                            // receives data, replacing nothing else.
                            applyFailure(result.code, result.message, repositoryLazy2.value)
                        }
                    }
                    // The flow starts empty (null) until the first round is in.
                    else -> Unit
                }
            }
        }
    }

}
