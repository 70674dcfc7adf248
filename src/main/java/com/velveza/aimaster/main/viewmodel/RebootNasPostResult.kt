/*
 * Passes a reboot ApiResult unchanged into rebootHolder.
 */
package com.velveza.aimaster.main.viewmodel

import unnamed.ApiResult

internal fun MainViewModel.rebootNasPostResult(ir: ApiResult) {
    rebootHolder.update(ir)
}
