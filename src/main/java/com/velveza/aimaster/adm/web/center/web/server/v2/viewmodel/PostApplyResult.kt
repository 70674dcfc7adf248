package com.velveza.aimaster.adm.web.center.web.server.v2.viewmodel

import unnamed.LoadResult

/**
 * Sends the apply outcome to the saving stream, separate from loading results.
 */
internal fun WebServerV2ViewModel.postApplyResult(result: LoadResult) {
    savingLazy.value.postValue(result)
}
