/*
 * Posts a shutdown-related ApiResult, such as a Failure, into shutdownHolder.
 */
package com.velveza.aimaster.main.viewmodel

import unnamed.ApiResult

internal fun MainViewModel.shutdownNasResultPost(ir: ApiResult) {
    shutdownHolder.update(ir)
}
