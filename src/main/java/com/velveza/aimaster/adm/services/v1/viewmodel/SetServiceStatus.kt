package com.velveza.aimaster.adm.services.v1.viewmodel

/**
 * Sends one service switch to the NAS; the answer (DataResult or Failure) goes to [ServicesViewModel.status].
 */
suspend fun ServicesViewModel.setServiceStatus(service: String, enable: Boolean) {
    val result = model.setServiceStatus(service, enable)
    status.postValue(result)
}
