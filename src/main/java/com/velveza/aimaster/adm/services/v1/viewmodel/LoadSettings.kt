package com.velveza.aimaster.adm.services.v1.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ServicesViewModel.loadSettings() {
    val result = model.getSettings()
    // Success wraps the data; a Failure keeps its code and message for observers.
    val newResource = when (result) {
        is DataResult<*> -> ApiResponse.success(result.data)
        is Failure -> ApiResponse(result.code, result.message)
    }

    // Post the result to live data on the main thread
    withContext(Dispatchers.Main) {
        postSettingsResource(newResource)
    }
}
