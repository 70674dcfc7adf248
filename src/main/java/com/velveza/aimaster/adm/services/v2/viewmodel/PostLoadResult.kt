/*
 * Posts the merged settings result into settingsLiveData.
 */
package com.velveza.aimaster.adm.services.v2.viewmodel

import unnamed.ApiResult

internal suspend fun ServicesViewModel.postLoadResult(result: ApiResult) {
    settingsLiveData.postValue(result)
}
