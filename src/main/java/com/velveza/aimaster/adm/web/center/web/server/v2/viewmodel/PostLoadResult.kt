package com.velveza.aimaster.adm.web.center.web.server.v2.viewmodel

import unnamed.LoadResult

/**
 * Failures share the loading stream with postSettingsSuccess, so observers see both.
 */
internal fun WebServerV2ViewModel.postLoadResult(result: LoadResult) {
    loadingLazy.value.postValue(result)
}
