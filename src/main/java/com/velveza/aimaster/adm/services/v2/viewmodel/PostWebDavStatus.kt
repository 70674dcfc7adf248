/*
 * Posts a WebDAV result into settingsLiveData, the same holder that postLoadResult fills.
 */
package com.velveza.aimaster.adm.services.v2.viewmodel

import unnamed.ApiResult

internal suspend fun ServicesViewModel.postWebDavStatus(result: ApiResult) {
    settingsLiveData.postValue(result)
}
