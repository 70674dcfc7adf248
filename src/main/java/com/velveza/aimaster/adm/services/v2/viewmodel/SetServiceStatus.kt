package com.velveza.aimaster.adm.services.v2.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts the result, success or Failure, to portStatusLiveData without changing it.
 */
suspend fun ServicesViewModel.setServiceStatus(service: String, enable: Boolean) {
    val result = model.setServiceStatus(service, enable)
    // Post the result to live data on the main thread
    withContext(Dispatchers.Main) {
        postSecuredPortStatus(result)
    }
}
