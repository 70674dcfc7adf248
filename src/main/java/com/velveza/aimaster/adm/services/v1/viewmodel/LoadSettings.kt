/*
 * Fetches the services settings from the model, wraps the outcome in a ResultFactory success or
 * error, and posts it from the main thread.
 */
package com.velveza.aimaster.adm.services.v1.viewmodel

import unnamed.DataResult
import unnamed.Failure
import unnamed.ResultFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ServicesViewModel.loadSettings() {
    val result = model.getSettings()
    // Any result that is neither a DataResult nor a Failure becomes error code 9000 with no
    // message.
    val newResource = when (result) {
        is DataResult -> ResultFactory.success(result.data)
        is Failure -> ResultFactory.error(result.code, result.message)
        else -> ResultFactory.error(9000, null)
    }

    // Post the result to live data on the main thread
    withContext(Dispatchers.Main) {
        postSettingsResource(newResource)
    }
}
