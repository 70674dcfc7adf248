package com.velveza.aimaster.initial.viewmodel

import com.velveza.aimaster.initial.model.InitialManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApiResult
import unnamed.ErrorHandler

suspend fun handleFirmwareResult(
    firmwareUseCase: Lazy<ErrorHandler<ApiResult>>
) {
    val result = with(InitialManager.instance) {
        // If this throws, the exception propagates and the handler is never resolved or called.
        service.prepareFirmware(baseUrl, sid)
    }
    // The result is published on the main thread.
    withContext(Dispatchers.Main) {
        firmwareUseCase.value.handle(result)
    }
}
