/*
 * Passes a shutdown ApiResult unchanged into shutdownHolder.
 */
package com.velveza.aimaster.main.viewmodel

import unnamed.ApiResult

internal fun MainViewModel.shutdownNasPostResult(ir: ApiResult) {
    shutdownHolder.update(ir)
}
