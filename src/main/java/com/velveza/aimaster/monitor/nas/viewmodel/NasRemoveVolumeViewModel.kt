package com.velveza.aimaster.monitor.nas.viewmodel

import com.velveza.libraryasustorlogin.monitor.model.RemoveVolumeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.LoadFailure

class NasRemoveVolumeViewModel {

    /**
     * With no replay or buffer, results emitted while nobody collects are dropped, and emit
     * suspends until every current collector has taken the value.
     */
    private val repositoryLazy : Lazy<MutableSharedFlow<ApiResult<Pair<Int,String>>>> = lazy { MutableSharedFlow() }
    private val viewModelLazy : Lazy<RemoveVolumeModel> = lazy { RemoveVolumeModel() }

    // Polls the removal progress every 2 seconds until a LoadFailure arrives or the scope is no longer active.
    private suspend fun CoroutineScope.pollingProgress() {
        if(!this.isActive) return

        while (true) {
            val result = viewModelLazy.value.getRemoveVolumeProgress()
            withContext(Dispatchers.Main) {
                repositoryLazy.value.emit(result)
            }

            // The failure is emitted before the loop stops, so collectors learn why polling ended.
            if(result is LoadFailure) {
                break
            }

            delay(2000)

            if(!this.isActive) return
        }
    }
}
