/*
 * Posts an apply result to the value held by savingLazy.
 */
package com.velveza.aimaster.adm.web.center.web.server.v2.viewmodel

import unnamed.ApiResult

internal fun WebServerV2ViewModel.postApplyResult(result: ApiResult) {
    savingLazy.value.postValue(result)
}
