package com.velveza.aimaster.adm.services.v1.viewmodel

/**
 * Goes to settingsLiveData through postValue, so observers receive it asynchronously.
 */
fun ServicesViewModel.postSettingsResource(resource: ApiResponse) {
    settingsLiveData.postValue(resource)
}
