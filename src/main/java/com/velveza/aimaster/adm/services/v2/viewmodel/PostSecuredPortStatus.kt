/*
 * Posts the result of a service status change into portStatusLiveData.
 */
package com.velveza.aimaster.adm.services.v2.viewmodel

import unnamed.ApiResult

internal suspend fun ServicesViewModel.postSecuredPortStatus(result: ApiResult) {
    portStatusLiveData.postValue(result)
}
