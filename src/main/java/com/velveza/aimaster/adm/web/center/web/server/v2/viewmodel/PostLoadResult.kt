/*
 * Posts a load result, such as a failure, to loadingLazy's value.
 */
package com.velveza.aimaster.adm.web.center.web.server.v2.viewmodel

import unnamed.ApiResult

internal fun WebServerV2ViewModel.postLoadResult(result: ApiResult) {
    loadingLazy.value.postValue(result)
}
