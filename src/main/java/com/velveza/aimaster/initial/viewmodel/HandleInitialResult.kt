/*
 * Runs InitialManager's initial preparation in the caller's coroutine context, then posts its
 * ApiResult to a lazily held LiveData.
 */
package com.velveza.aimaster.initial.viewmodel

import com.velveza.aimaster.initial.model.InitialManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import androidx.lifecycle.MutableLiveData

suspend fun handleInitialResult(
    initialUseCase: Lazy<MutableLiveData<ApiResult>>
) {
    val result = InitialManager.getInstance().prepareInitial()
    // The result is published on the main thread.
    withContext(Dispatchers.Main) {
        // LiveData's setValue is only allowed on the main thread.
        initialUseCase.value.value = result
    }
}
