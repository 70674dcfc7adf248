/*
 * Requests a firmware update from InitialManager's service using its baseUrl and sid, then hands
 * the ApiResult to a lazily held LiveData.
 */
package com.velveza.aimaster.initial.viewmodel

import com.velveza.aimaster.initial.model.InitialManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import androidx.lifecycle.MutableLiveData

suspend fun handleFirmwareResult(
    firmwareUseCase: Lazy<MutableLiveData<ApiResult>>
) {
    val result = with(InitialManager.getInstance()) {
        getService().updateFirmware(baseUrl, sid)
    }
    // The result is published on the main thread.
    withContext(Dispatchers.Main) {
        // Reading the Lazy creates the LiveData on first use.
        firmwareUseCase.value.value = result
    }
}
